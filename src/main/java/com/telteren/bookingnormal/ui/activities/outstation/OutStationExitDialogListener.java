/*
 * Dialog button listener that leaves OutStationNewRequestActivity for MainActivity: it dismisses
 * the dialog, starts MainActivity, resets the stored current trip type to -1 and then finishes the
 * request screen.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class OutStationExitDialogListener implements DialogInterface.OnClickListener {
    final OutStationNewRequestActivity activity;

    OutStationExitDialogListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        MainActivity.start(this.activity);
        this.activity.preferences.setCurrentTripType(-1);
        this.activity.finish();
    }
}
