/*
 * Dialog button handler whose onClick does nothing, leaving the dialog and the owner unchanged.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class EmptyDialogClickListener
        implements DialogInterface.OnClickListener {
    final TripActivityBase owner;

    EmptyDialogClickListener(TripActivityBase base) {
        owner = base;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
