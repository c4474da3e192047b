package com.telteren.bookingnormal.ui.activities.delivery;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

/**
 * Dialog listener in {@link DeliveryNewRequestActivity}.
 * Dismisses the dialog, navigates to {@link MainActivity}, resets ride status
 * and finishes this activity.
 */
class NewRequestFinishDialogListener implements DialogInterface.OnClickListener {

    final DeliveryNewRequestActivity activity;

    NewRequestFinishDialogListener(DeliveryNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Unlike the exit listeners, this leaves the request time and active flag as they are and
        // resets only the ride status to -1.
        MainActivity.start(activity);
        activity.preferences.setCurrentTripType(-1);
        activity.finish();
    }
}
