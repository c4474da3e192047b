/*
 * Dialog button handler on the live tasks screen that calls the activity's retry and does not call
 * dismiss itself.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.DialogInterface;

class FoodLiveTasksRetryListener implements DialogInterface.OnClickListener {
    final FoodLiveTasksActivity activity;

    FoodLiveTasksRetryListener(FoodLiveTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retry();
    }
}
