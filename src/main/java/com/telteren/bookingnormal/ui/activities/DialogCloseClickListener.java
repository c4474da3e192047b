package com.telteren.bookingnormal.ui.activities;

import android.view.View;

/**
 * Click handler that closes the dialog passed in at construction.
 */
class DialogCloseClickListener
        implements View.OnClickListener {
    final MainActivity activity;
    final androidx.appcompat.app.C dialog;

    DialogCloseClickListener(MainActivity activity2, androidx.appcompat.app.C appCompatDialog) {
        activity = activity2;
        dialog = appCompatDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
