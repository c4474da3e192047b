/*
 * Dialog button handler that leaves the pick-up flow. It closes the dialog, opens the main screen
 * and finishes this activity along with the activities below it that share its affinity.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class FoodPickUpExitDialogListener implements DialogInterface.OnClickListener {
    final FoodPickUpActivity activity;
    FoodPickUpExitDialogListener(FoodPickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.start(activity);
        activity.finishAffinity();
    }
}
