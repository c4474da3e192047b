/*
 * Click handler for the trip-history detail screen's back control; it routes the tap through
 * onBackPressed so it acts like system back.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

class RentalTripHistoryBackListener implements android.view.View.OnClickListener {
    final RentalTripHistoryDetailActivity activity;
    RentalTripHistoryBackListener(RentalTripHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
