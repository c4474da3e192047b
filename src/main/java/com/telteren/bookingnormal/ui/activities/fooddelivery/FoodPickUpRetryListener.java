/*
 * Dialog button handler that asks the pick-up activity to retry. It does not dismiss the dialog
 * itself.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.DialogInterface;

class FoodPickUpRetryListener implements DialogInterface.OnClickListener {
    final FoodPickUpActivity activity;

    FoodPickUpRetryListener(FoodPickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retry();
    }
}
