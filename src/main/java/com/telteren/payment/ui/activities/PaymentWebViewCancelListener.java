/*
 * Dialog button listener for PaymentWebViewActivity with an empty onClick, so only the dialog's
 * default handling runs.
 */
package com.telteren.payment.ui.activities;

import android.content.DialogInterface;

class PaymentWebViewCancelListener implements DialogInterface.OnClickListener {

  /**
   * Held from construction; onClick never uses it.
   */
  final PaymentWebViewActivity activity;

  PaymentWebViewCancelListener(final PaymentWebViewActivity activity) {
    this.activity = activity;
  }

  /*
  Intentionally does nothing.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {

  }
}
