/*
 * Dialog action that abandons a new request. It clears the stored request start time and the
 * new-request screen flag, opens the main screen, resets the current trip type to -1 and finishes
 * the request screen.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class RentalNewRequestCancelListener implements DialogInterface.OnClickListener {

    final RentalNewRequestActivity newRequestActivity;

    RentalNewRequestCancelListener(RentalNewRequestActivity activity) {
        newRequestActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dlg, int id) {
        dlg.dismiss();
        newRequestActivity.preferences.setNewRequestStartTime(0L);
        newRequestActivity.preferences.setNewRequestScreen(false);
        MainActivity.start(newRequestActivity);
        newRequestActivity.preferences.setCurrentTripType(-1);
        newRequestActivity.finish();

    }
}
