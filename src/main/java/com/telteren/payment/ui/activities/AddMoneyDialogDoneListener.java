/*
 * On a click, dismisses the dialog, sets RESULT_OK and finishes AddMoneyActivity; its behaviour is
 * the same as the dismiss listener's.
 */
package com.telteren.payment.ui.activities;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.app.AppCompatDialog;


class AddMoneyDialogDoneListener implements View.OnClickListener {

  final AddMoneyActivity activity;
  final AppCompatDialog dialog;

  AddMoneyDialogDoneListener(final AddMoneyActivity activity, final AppCompatDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // Dismisses first, so no dialog is still showing when the activity finishes.
    dialog.dismiss();
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
