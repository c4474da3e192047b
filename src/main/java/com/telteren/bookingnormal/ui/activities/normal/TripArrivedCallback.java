package com.telteren.bookingnormal.ui.activities.normal;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class TripArrivedCallback implements ApiCallback {
    final TripPickupActivity activity;

    TripArrivedCallback(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), s);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.hideProgressDialog();
        // Stores the time of arrival and sets driver status 2, so the start button and
        // startTrip() move past the arrived step.
        activity.preferences.setLong("show_update_popup_timestamp", System.currentTimeMillis());

        activity.preferences.setTripScreen(2);
        activity.updateStartButton();

    }
}
