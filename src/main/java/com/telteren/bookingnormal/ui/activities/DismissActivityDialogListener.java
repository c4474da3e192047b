/*
 * Dialog button handler for the main activity that only dismisses the dialog whose button was
 * pressed, with no other effect.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class DismissActivityDialogListener
        implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissActivityDialogListener(MainActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
