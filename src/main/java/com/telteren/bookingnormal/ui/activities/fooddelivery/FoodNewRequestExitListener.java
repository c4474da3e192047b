/*
 * Dialog button handler on the new request screen. It closes the dialog, clears the stored request
 * start time to 0, opens the main screen and finishes this activity.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class FoodNewRequestExitListener implements DialogInterface.OnClickListener {
    final FoodNewRequestActivity activity;

    FoodNewRequestExitListener(FoodNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.preferences.setNewRequestStartTime(0L);
        MainActivity.start(activity);
        activity.finish();
    }
}
