/*
 * Dialog button handler that leaves the flow. It closes the dialog, opens the main screen and
 * finishes this activity together with the activities below it that share its affinity.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class FoodDeliverCompleteExitListener implements DialogInterface.OnClickListener {
    final FoodDeliverCompleteActivity activity;
    FoodDeliverCompleteExitListener(FoodDeliverCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.start(activity);
        activity.finishAffinity();
    }
}
