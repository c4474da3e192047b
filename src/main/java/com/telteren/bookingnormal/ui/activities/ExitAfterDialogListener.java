/*
 * Dialog button handler that closes the dialog, opens the main activity and then finishes the trip
 * screen, in that order.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class ExitAfterDialogListener
        implements DialogInterface.OnClickListener {
    final TripActivityBase owner;

    ExitAfterDialogListener(TripActivityBase base) {
        owner = base;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        MainActivity.start(owner);
        owner.finish();
    }
}
