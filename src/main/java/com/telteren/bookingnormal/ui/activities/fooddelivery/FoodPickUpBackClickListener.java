/*
 * Click handler that routes a view click on the pick-up screen to the activity's back-press
 * handling.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

class FoodPickUpBackClickListener implements View.OnClickListener {
    final FoodPickUpActivity activity;
    FoodPickUpBackClickListener(FoodPickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
