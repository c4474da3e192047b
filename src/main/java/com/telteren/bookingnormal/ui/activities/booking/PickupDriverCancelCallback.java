/*
 * Handles the reply to the REST driver-cancel request from BookingTripPickupActivity. Success does
 * the same as the socket cancel handler: it resets the request start time and the booking flag,
 * opens MainActivity and finishes the pickup screen. An error only shows a snackbar on the pickup
 * layout, so the driver stays on the trip.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class PickupDriverCancelCallback implements ApiCallback {
    final BookingTripPickupActivity activity;

    PickupDriverCancelCallback(BookingTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding2.getRoot(), message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject data) {
        activity.hideProgressDialog();
        try {
            activity.preferences.setNewRequestStartTime(0);
            activity.preferences.setBookingRequest(false);
            MainActivity.start(activity);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
