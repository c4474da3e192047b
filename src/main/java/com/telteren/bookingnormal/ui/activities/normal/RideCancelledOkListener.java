/*
 * OK button of the ride-cancelled dialog: it dismisses the dialog, stores trip id "-1" and clears
 * the on-trip flag, then opens MainActivity and finishes the pickup screen.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class RideCancelledOkListener implements DialogInterface.OnClickListener {
    final TripPickupActivity activity;

    RideCancelledOkListener(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        dialogInterface.dismiss();
        activity.preferences.setTripId("-1");
        activity.preferences.setOnTrip(false);
        MainActivity.start(activity);
        activity.finish();
    }
}
