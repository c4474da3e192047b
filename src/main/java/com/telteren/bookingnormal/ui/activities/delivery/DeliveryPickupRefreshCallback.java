/*
 * Handles the reply to a delivery pickup-screen request. A progress dialog shows while the request
 * runs. Success clears the stored new-request flag and redraws the start button, while a failure
 * leaves the flag set and shows its message in a snackbar.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import org.json.JSONObject;

import com.telteren.core.network.callback.ApiCallback;

class DeliveryPickupRefreshCallback implements ApiCallback {

    final DeliveryTripPickupActivity activity;

    DeliveryPickupRefreshCallback(DeliveryTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String error) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(),
                error);
    }

    @Override
    public void onSuccess(int code, JSONObject result) {
        activity.hideProgressDialog();
        // The pending-request flag is cleared only after success, and then the start button is
        // refreshed.
        activity.preferences.setNewRequestScreen(false);
        activity.updateStartButton();
    }
}
