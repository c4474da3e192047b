/*
 * Dialog button listener for AddMoneyActivity whose click does nothing beyond the dialog's own
 * default handling.
 */
package com.telteren.payment.ui.activities;

import android.content.DialogInterface;

class AddMoneyCancelListener implements DialogInterface.OnClickListener {

  /**
   * Stored at construction but never read by onClick.
   */
  final AddMoneyActivity activity;

  AddMoneyCancelListener(final AddMoneyActivity activity) {
    this.activity = activity;
  }

  /*
  Intentionally does nothing.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {

  }
}
