/*
 * Click listener that sends its view's clicks to the trip history detail screen's onBackPressed,
 * so they act like the back key.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;

class OutStationTripHistoryBackListener implements View.OnClickListener {
    final OutStationTripHistoryDetailActivity activity;

    OutStationTripHistoryBackListener(OutStationTripHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
