/*
 * Dialog button listener that dismisses the dialog, then sends a reject with "N", in contrast to
 * the "Y" sent when the request countdown runs out.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

class OutStationRequestNoDialogListener implements DialogInterface.OnClickListener {
    final OutStationNewRequestActivity activity;

    OutStationRequestNoDialogListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.sendRejectRequest("N");
    }
}
