/*
 * Button handler on the new-request screen's dialog. It dismisses the dialog, resets the stored
 * request start time to 0 and the request-screen flag, opens the main screen, sets the trip screen
 * to -1 and finishes the request activity.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class RequestCancelDialogListener implements DialogInterface.OnClickListener {
    final OutStationNewRequestActivity activity;

    RequestCancelDialogListener(OutStationNewRequestActivity requestActivity) {
        this.activity = requestActivity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.preferences.setNewRequestStartTime(0L);
        activity.preferences.setNewRequestScreen(false);
        MainActivity.start(activity);
        activity.preferences.setTripScreen(-1);
        activity.finish();
    }
}
