/*
 * Checks whether a payment completed before crediting the wallet. onSuccess reads "payment_done"
 * from the response. Only "Y", in any case, calls addMoneyToWallet with the token captured at
 * construction. Any other value, including a missing field, shows the result dialog with 0, as
 * errors also do.
 */
package com.telteren.payment.ui.activities;

import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.AppLog;

import org.json.JSONObject;

class AddMoneyPaymentStatusCallback implements ApiCallback {

  final AddMoneyActivity activity;
  /**
   * Token given at construction and passed unchanged to addMoneyToWallet once the payment is
   * confirmed.
   */
  final String token;

  AddMoneyPaymentStatusCallback(final AddMoneyActivity activity, final String token) {
    this.activity = activity;
    this.token = token;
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
    String paymentDone = data.optString("payment_done");
    // Example: "y" or "Y" proceeds. "N", or an absent key (optString returns ""), falls to the
    // failure dialog.
    if ("Y".equalsIgnoreCase(paymentDone)) {
      activity.addMoneyToWallet(token);
    } else {
      activity.showResultDialog(0);
    }
  }
}
