/*
 * Dialog button listener that dismisses the dialog, resets the current trip type to -1, opens the
 * main screen and then finishes NewRequestActivity.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class NewRequestExitListener implements DialogInterface.OnClickListener {
    final NewRequestActivity activity;

    NewRequestExitListener(NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.preferences.setCurrentTripType(-1);
        MainActivity.start(activity);
        activity.finish();
    }
}
