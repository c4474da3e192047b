package com.telteren.bookingnormal.ui.activities.delivery;

import android.view.View;

/**
 * Click listener in {@link DeliveryNewRequestActivity}.
 * Delegates to the activity's {@link DeliveryNewRequestActivity#autoAcceptRequest()} method.
 */
class NewRequestAcceptClickListener implements View.OnClickListener {

    final DeliveryNewRequestActivity activity;

    NewRequestAcceptClickListener(DeliveryNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tapping accept runs the same path as automatic acceptance; no confirmation is asked
        // here.
        activity.autoAcceptRequest();
    }
}
