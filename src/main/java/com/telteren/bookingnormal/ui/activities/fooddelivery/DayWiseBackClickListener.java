/*
 * Makes the day-wise trips screen's toolbar back icon act like the system back button by calling
 * that activity's onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

class DayWiseBackClickListener implements View.OnClickListener {
    final FoodTripsListDayWiseActivity activity;

    DayWiseBackClickListener(FoodTripsListDayWiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
