/*
 * Click handler that only dismisses the dialog it was built with, leaving the activity's state
 * untouched.
 */
package com.telteren.bookingnormal.ui.activities;

import android.view.View;
import androidx.appcompat.app.AppCompatDialog;

class DialogCloseClickListener
        implements View.OnClickListener {
    final MainActivity activity;
    final AppCompatDialog dialog;

    DialogCloseClickListener(MainActivity activity2, AppCompatDialog appCompatDialog) {
        activity = activity2;
        dialog = appCompatDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
