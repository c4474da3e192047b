/*
 * Makes the earning detail screen's toolbar back icon act like the system back button by
 * forwarding the click to onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

class FoodEarningBackClickListener implements View.OnClickListener {
    final FoodEarningDetailActivity activity;

    FoodEarningBackClickListener(FoodEarningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
