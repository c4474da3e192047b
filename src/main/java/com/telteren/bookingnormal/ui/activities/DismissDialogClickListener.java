package com.telteren.bookingnormal.ui.activities;

import android.view.View;

/**
 * Only closes the dialog; no other action follows.
 */
class DismissDialogClickListener implements View.OnClickListener {
    final BaseTripActivity owner;
    final androidx.appcompat.app.C dialog;

    DismissDialogClickListener(BaseTripActivity owner, androidx.appcompat.app.C dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
