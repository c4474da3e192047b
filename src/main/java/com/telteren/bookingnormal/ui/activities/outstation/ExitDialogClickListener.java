/*
 * Positive button of the exit confirmation: it dismisses the dialog, resets the stored request
 * start time, the on-trip flag and the trip screen (to -1) in preferences, opens MainActivity and
 * finishes the pickup activity.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final OutStationTripPickupActivity activity;

    ExitDialogClickListener(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.preferences.setNewRequestStartTime(0L);
        activity.preferences.setOnTrip(false);
        MainActivity.start(activity);
        activity.preferences.setTripScreen(-1);
        activity.finish();
    }
}
