/*
 * Starts the activity class held in ApiRequest.fallbackActivity and finishes
 * BookingRideAssignedActivity, so a click replaces the ride-assigned screen with that activity.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.Intent;
import android.view.View;

import com.telteren.core.network.ApiRequest;

class RideAssignedChatClickListener implements View.OnClickListener {
    final BookingRideAssignedActivity activity;

    RideAssignedChatClickListener(BookingRideAssignedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ApiRequest.fallbackActivity));
        activity.finish();
    }
}
