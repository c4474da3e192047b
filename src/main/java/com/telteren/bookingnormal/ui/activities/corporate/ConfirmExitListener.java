/*
 * Dialog button handler that abandons the new request screen. It clears the stored request start
 * time, request-screen flag and current trip type, then opens MainActivity and finishes this
 * activity.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class ConfirmExitListener implements android.content.DialogInterface.OnClickListener {
    final CorporateNewRequestActivity activity;

    ConfirmExitListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.preferences.setNewRequestStartTime(0L);
        activity.preferences.setNewRequestScreen(false);
        activity.preferences.setCurrentTripType(-1);
        MainActivity.start(activity);
        activity.finish();
    }
}
