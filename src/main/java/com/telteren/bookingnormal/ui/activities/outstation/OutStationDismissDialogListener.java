/*
 * Dialog button listener that just closes the dialog it was clicked in; onClick never uses the
 * OutStationNewRequestActivity it holds.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

class OutStationDismissDialogListener implements DialogInterface.OnClickListener {
    final OutStationNewRequestActivity activity;

    OutStationDismissDialogListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
