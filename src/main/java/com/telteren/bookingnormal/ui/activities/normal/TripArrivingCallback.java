package com.telteren.bookingnormal.ui.activities.normal;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * On success this clears the pending-request flag before updateStartButton runs; the driver stays
 * on the trip. Errors show a snackbar and change nothing.
 */
class TripArrivingCallback implements ApiCallback {
    final TripPickupActivity activity;

    TripArrivingCallback(TripPickupActivity activity) {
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

        activity.preferences.setNewRequestScreen(false);

        activity.updateStartButton();


    }
}
