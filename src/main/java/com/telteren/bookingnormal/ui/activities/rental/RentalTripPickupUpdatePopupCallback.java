/*
 * Handles the reply to a pickup-screen call whose success advances the stored trip screen. A
 * progress dialog covers the call and errors show a snackbar. On success it stores the current
 * time under "show_update_popup_timestamp", sets the trip screen to 2 and calls updateStartButton.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RentalTripPickupUpdatePopupCallback implements ApiCallback {
    final RentalTripPickupActivity activity;

    RentalTripPickupUpdatePopupCallback(RentalTripPickupActivity activity) {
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
        activity.preferences.setLong("show_update_popup_timestamp", System.currentTimeMillis());
        activity.preferences.setTripScreen(2);
        activity.updateStartButton();
    }
}
