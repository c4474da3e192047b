/*
 * Dialog button handler that asks the delivery activity to retry. It does not dismiss the dialog
 * itself.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.DialogInterface;

class FoodDeliverRetryListener implements DialogInterface.OnClickListener {
    final FoodDeliverActivity activity;

    FoodDeliverRetryListener(FoodDeliverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retry();
    }
}
