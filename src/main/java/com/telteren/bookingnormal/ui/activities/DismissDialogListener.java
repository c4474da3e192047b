/*
 * Dialog button handler for the trip activity that only dismisses the pressed dialog, ignoring
 * which button it was.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class DismissDialogListener
        implements DialogInterface.OnClickListener {
    final BaseTripActivity owner;

    DismissDialogListener(BaseTripActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
