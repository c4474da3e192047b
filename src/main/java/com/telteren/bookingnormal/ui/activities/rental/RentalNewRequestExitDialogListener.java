/*
 * Dialog button handler that leaves the new-request screen. It dismisses the dialog, opens the
 * main screen, resets the current trip type to -1 and then finishes the activity.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class RentalNewRequestExitDialogListener implements DialogInterface.OnClickListener {
    final RentalNewRequestActivity activity;

    RentalNewRequestExitDialogListener(RentalNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        MainActivity.start(activity);
        activity.preferences.setCurrentTripType(-1);
        activity.finish();
    }
}
