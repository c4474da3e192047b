/*
 * Dialog button handler for trip screens that just dismisses the dialog whose button was pressed,
 * whatever the button index.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class DialogDismissListener
        implements DialogInterface.OnClickListener {
    final TripActivityBase owner;

    DialogDismissListener(TripActivityBase base) {
        owner = base;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
