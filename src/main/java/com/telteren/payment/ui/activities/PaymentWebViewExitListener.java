/*
 * Closes PaymentWebViewActivity when any button of its dialog is clicked, without setting a
 * result.
 */
package com.telteren.payment.ui.activities;

import android.content.DialogInterface;

class PaymentWebViewExitListener implements DialogInterface.OnClickListener {

  final PaymentWebViewActivity activity;

  PaymentWebViewExitListener(final PaymentWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
