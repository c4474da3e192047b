/*
 * Handles a call from OutStationTripPickupActivity that changes the stored trip stage without
 * leaving the screen: a progress dialog during the call and a snackbar on error.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class OutStationTripPickupUpdateCallback implements ApiCallback {
    final OutStationTripPickupActivity activity;

    OutStationTripPickupUpdateCallback(OutStationTripPickupActivity activity) {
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
    public void onSuccess(int i, JSONObject jSONObject) {
        activity.hideProgressDialog();
        // On success the current time is saved under show_update_popup_timestamp, and trip screen
        // 2 is stored before updateStartButton redraws the button.
        activity.preferences.setLong("show_update_popup_timestamp", System.currentTimeMillis());
        activity.preferences.setTripScreen(2);
        activity.updateStartButton();
    }
}
