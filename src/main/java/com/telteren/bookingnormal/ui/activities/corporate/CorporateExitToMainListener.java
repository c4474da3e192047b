/*
 * Dialog button handler that leaves the corporate pickup flow: it dismisses the dialog, clears the
 * new-request start time and on-trip flag, opens the main screen, sets the trip type to -1 and
 * finishes the activity.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class CorporateExitToMainListener implements DialogInterface.OnClickListener {
    final CorporateTripPickupActivity activity;
    CorporateExitToMainListener(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.preferences.setNewRequestStartTime(0L);
        activity.preferences.setOnTrip(false);
        MainActivity.start(activity);
        activity.preferences.setCurrentTripType(-1);
        activity.finish();
    }
}
