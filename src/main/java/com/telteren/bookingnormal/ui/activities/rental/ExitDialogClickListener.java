/*
 * Leaves the trip from a dialog button: it dismisses the dialog, clears the request start time and
 * the on-trip flag, opens the main screen, resets the stored trip screen to -1 and finishes the
 * pickup activity.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final RentalTripPickupActivity activity;

    ExitDialogClickListener(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.preferences.setNewRequestStartTime(0L);
        this.activity.preferences.setOnTrip(false);
        MainActivity.start(this.activity);
        this.activity.preferences.setTripScreen(-1);
        this.activity.finish();
    }
}
