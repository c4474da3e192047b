package com.telteren.bookingnormal.ui.activities.delivery;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

/**
 * Dialog listener in {@link DeliveryNewRequestActivity} that resets the ride state,
 * opens {@link MainActivity} and finishes the activity.
 */
class NewRequestExitDialogListener implements DialogInterface.OnClickListener {

    final DeliveryNewRequestActivity activity;

    NewRequestExitDialogListener(DeliveryNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Request time 0 and the inactive flag are written before MainActivity starts; ride status
        // -1 is written after the start and before finish.
        activity.preferences.setNewRequestStartTime(0L);
        activity.preferences.setNewRequestScreen(false);
        MainActivity.start(activity);
        activity.preferences.setCurrentTripType(-1);
        activity.finish();
    }
}
