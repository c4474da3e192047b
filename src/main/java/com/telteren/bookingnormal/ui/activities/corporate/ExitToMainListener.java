/*
 * Dialog button handler that leaves the new request screen for MainActivity and resets the stored
 * trip screen to -1. Unlike ConfirmExitListener, it leaves the request start time, request-screen
 * flag and trip type untouched.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class ExitToMainListener implements android.content.DialogInterface.OnClickListener {
    final CorporateNewRequestActivity activity;

    ExitToMainListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        MainActivity.start(activity);
        activity.preferences.setTripScreen(-1);
        activity.finish();
    }
}
