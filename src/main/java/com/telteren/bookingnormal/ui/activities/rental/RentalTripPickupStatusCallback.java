/*
 * Handles the reply to a status call from the pickup screen. A progress dialog covers the call and
 * errors show a snackbar. On success it clears the new-request screen flag and calls
 * updateStartButton to refresh the start button.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RentalTripPickupStatusCallback implements ApiCallback {
    final RentalTripPickupActivity activity;

    RentalTripPickupStatusCallback(RentalTripPickupActivity activity) {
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
        activity.preferences.setNewRequestScreen(false);
        activity.updateStartButton();
    }
}
