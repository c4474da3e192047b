/*
 * Dialog button handler that leaves the pick-up flow. It opens MainActivity, then finishes
 * FoodPickUpCompleteActivity together with the activities below it that share its task affinity.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class PickUpFinishListener implements DialogInterface.OnClickListener {
    final FoodPickUpCompleteActivity activity;

    PickUpFinishListener(FoodPickUpCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        dialog.dismiss();
        MainActivity.start(activity);
        activity.finishAffinity();
    }
}
