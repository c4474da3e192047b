/*
 * Makes the history detail screen's toolbar back icon act like the system back button by
 * forwarding the click to onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

class HistoryDetailBackClickListener implements View.OnClickListener {
    final FoodHistoryDetailActivity activity;

    HistoryDetailBackClickListener(FoodHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
