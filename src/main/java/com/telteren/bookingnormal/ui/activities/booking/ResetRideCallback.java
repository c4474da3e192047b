/*
 * API callback for resetting a ride on the pickup screen. Progress shows during the call and
 * errors become a snackbar. Success clears the on-trip flag and redraws the start button from the
 * new state.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class ResetRideCallback implements ApiCallback {
    final BookingTripPickupActivity activity;
    ResetRideCallback(BookingTripPickupActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {
        activity.showProgressDialog();
    }
    @Override
    public void onError(int i, String str) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), str);
    }
    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.hideProgressDialog();
        activity.preferences.setOnTrip(false);
        activity.updateStartButton();
    }
}
