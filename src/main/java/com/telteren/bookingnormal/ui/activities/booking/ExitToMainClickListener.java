/*
 * Dialog button handler that leaves the pickup flow: it clears the new-request start time and the
 * on-trip and new-request-screen flags, then opens the main screen and finishes the pickup
 * activity.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class ExitToMainClickListener implements DialogInterface.OnClickListener {
    final BookingTripPickupActivity activity;
    ExitToMainClickListener(BookingTripPickupActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.preferences.setNewRequestStartTime(0L);
        activity.preferences.setOnTrip(false);
        activity.preferences.setNewRequestScreen(false);
        MainActivity.start(activity);
        activity.finish();
    }
}
