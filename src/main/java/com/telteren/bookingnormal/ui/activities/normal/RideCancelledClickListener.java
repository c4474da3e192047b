/*
 * Dialog listener for the new-request activity: it dismisses the dialog, resets the stored request
 * start time, request-screen flag and trip type, then opens the main screen and finishes.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

/**
 * OK of the "ride cancelled" dialog: clears the request state and returns to the main screen.
 */
class RideCancelledClickListener implements DialogInterface.OnClickListener {
    final NewRequestActivity activity;

    RideCancelledClickListener(NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // These writes come before MainActivity.start, so the main screen already sees the reset
        // values when it opens.
        activity.preferences.setNewRequestStartTime(0L);
        activity.preferences.setNewRequestScreen(false);
        activity.preferences.setCurrentTripType(-1);
        MainActivity.start(activity);
        activity.finish();
    }
}
