package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;

/**
 * Sends every click on its view to the activity's sendAcceptRequest.
 */
class OutStationRequestActionClickListener implements View.OnClickListener {
    final OutStationNewRequestActivity activity;

    OutStationRequestActionClickListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.sendAcceptRequest();
    }
}
