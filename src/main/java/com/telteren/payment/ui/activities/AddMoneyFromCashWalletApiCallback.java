/*
 * Reports the cash-wallet top-up API call back to AddMoneyFromCashWalletActivity. Both outcomes
 * hide the progress dialog started in onStart and open the result dialog. That dialog gets 0 on
 * error and 1 on success. The error path also logs the description and shows it in a snackbar on
 * the root view.
 */
package com.telteren.payment.ui.activities;

import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.AppLog;

import org.json.JSONObject;

class AddMoneyFromCashWalletApiCallback implements ApiCallback {

  final AddMoneyFromCashWalletActivity activity;

  AddMoneyFromCashWalletApiCallback(final AddMoneyFromCashWalletActivity activity) {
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
    // The result dialog opens before the snackbar, so the server description appears alongside it.
    activity.showResultDialog(0);
    activity.snackbarHelper.show(activity.binding.getRoot(), description);
  }

  @Override
  public void onSuccess(int element, JSONObject data) {
    activity.hideProgressDialog();
    activity.showResultDialog(1);
  }
}
