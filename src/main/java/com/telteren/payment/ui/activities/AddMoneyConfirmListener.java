/*
 * Dialog button listener that starts AddMoneyActivity.fetchCardToken for whichever button it is
 * attached to; the button index is ignored.
 */
package com.telteren.payment.ui.activities;

import android.content.DialogInterface;

class AddMoneyConfirmListener implements DialogInterface.OnClickListener {

  final AddMoneyActivity activity;

  AddMoneyConfirmListener(final AddMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    activity.fetchCardToken();
  }
}
