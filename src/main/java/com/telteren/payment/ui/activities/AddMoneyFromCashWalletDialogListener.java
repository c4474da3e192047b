/*
 * Dismisses the given dialog, then finishes AddMoneyFromCashWalletActivity with RESULT_OK, on a
 * click.
 */
package com.telteren.payment.ui.activities;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.app.AppCompatDialog;


class AddMoneyFromCashWalletDialogListener implements View.OnClickListener {

  final AddMoneyFromCashWalletActivity activity;
  /**
   * The dialog this listener closes, supplied by whoever builds it, since the activity holds no
   * reference to it.
   */
  final AppCompatDialog dialog;

  AddMoneyFromCashWalletDialogListener(final AddMoneyFromCashWalletActivity activity, final AppCompatDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
