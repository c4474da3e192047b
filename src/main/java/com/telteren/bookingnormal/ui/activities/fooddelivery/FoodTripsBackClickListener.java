/*
 * Click listener that sends a tap to the weekly trip list activity's back handling, as the system
 * back key would.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

class FoodTripsBackClickListener implements View.OnClickListener {
    final FoodTripsListWeekWiseActivity activity;

    FoodTripsBackClickListener(FoodTripsListWeekWiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
