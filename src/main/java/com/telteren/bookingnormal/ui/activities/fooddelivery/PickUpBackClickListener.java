/*
 * Makes the pickup screen's toolbar back icon act like the system back button by forwarding the
 * click to onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

class PickUpBackClickListener implements View.OnClickListener {
    final FoodPickUpCompleteActivity activity;

    PickUpBackClickListener(FoodPickUpCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
