/*
 * Click listener that sends a tap to the food delivery activity's back handling, as the system
 * back key would.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

class FoodDeliverBackClickListener implements View.OnClickListener {
    final FoodDeliverActivity activity;

    FoodDeliverBackClickListener(FoodDeliverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
