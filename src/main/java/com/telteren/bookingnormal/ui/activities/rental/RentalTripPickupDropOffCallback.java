/*
 * Handles the reply to the pickup-screen call whose success moves the driver to the drop-off
 * screen. A progress dialog covers the call and errors show a snackbar. On success it sets the
 * on-trip flag, clears isActive, starts RentalDropOffActivity and finishes the pickup activity.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RentalTripPickupDropOffCallback implements ApiCallback {
    final RentalTripPickupActivity activity;

    RentalTripPickupDropOffCallback(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), message);
    }

    @Override
    public void onSuccess(int code, JSONObject data) {
        activity.hideProgressDialog();
        activity.preferences.setOnTrip(true);
        activity.isActive = false;
        RentalDropOffActivity.start(activity);
        activity.finish();
    }
}
