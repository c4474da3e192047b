/*
 * Closes both the dialog and AddMoneyActivity on a click, leaving RESULT_OK as the activity
 * result.
 */
package com.telteren.payment.ui.activities;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.app.AppCompatDialog;


class AddMoneyDialogDismissListener implements View.OnClickListener {

  final AddMoneyActivity activity;
  final AppCompatDialog dialog;

  AddMoneyDialogDismissListener(final AddMoneyActivity activity, final AppCompatDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // Dismissing before finish keeps the dialog from outliving the activity window it belongs to.
    dialog.dismiss();
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
