/*
 * Confirm-button handler for a dialog over WithdrawMoneyActivity. It closes the dialog, then sets
 * RESULT_OK and finishes the activity, so the caller's onActivityResult receives a successful
 * result.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.app.AppCompatDialog;


class WithdrawDialogConfirmListener implements View.OnClickListener {

    final AppCompatDialog dialog;
    final WithdrawMoneyActivity activity;

    WithdrawDialogConfirmListener(WithdrawMoneyActivity activity, AppCompatDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
