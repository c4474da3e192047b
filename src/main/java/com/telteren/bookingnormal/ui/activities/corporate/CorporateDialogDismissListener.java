/*
 * Click listener for a corporate pickup dialog: it hides the soft keyboard tied to that dialog and
 * then dismisses the dialog.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.app.Dialog;
import android.view.View;

class CorporateDialogDismissListener implements View.OnClickListener {
    final CorporateTripPickupActivity activity;
    final Dialog dialog;
    CorporateDialogDismissListener(CorporateTripPickupActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View origin) {
        activity.hideKeyboard(dialog);
        dialog.dismiss();
    }
}
