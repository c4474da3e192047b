/*
 * Handles the add-money payment API response for AddMoneyActivity. Errors hide progress, log and
 * show the result dialog with 0, plus a snackbar. On success the activity's paymentMode picks the
 * dialog. Mode 1 shows a success dialog with the returned transaction id; any other mode shows the
 * result dialog with 1.
 */
package com.telteren.payment.ui.activities;

import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.AppLog;

import org.json.JSONObject;

class AddMoneyPaymentCallback implements ApiCallback {

  final AddMoneyActivity activity;

  AddMoneyPaymentCallback(final AddMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.showProgressDialog();
  }

  @Override
  public void onError(int code, String description) {
    activity.hideProgressDialog();
    AppLog.debug("onError : " + description);
    activity.showResultDialog(0);
    activity.snackbarHelper.show(activity.binding.getRoot(), description);
  }

  @Override
  public void onSuccess(int element, JSONObject data) {
    activity.hideProgressDialog();
    // Example: paymentMode 1 with data {"transaction_id":"T1"} passes "T1"; a missing key gives
    // optString's empty string.
    if (activity.paymentMode == 1) {
      activity.showSuccessDialog(data.optString("transaction_id"));
    } else {
      activity.showResultDialog(1);
    }
  }
}
