/*
 * Handles a call from OutStationTripPickupActivity that keeps the screen open: a progress dialog
 * during the call, a snackbar on error, and on success the new-request screen flag is cleared and
 * updateStartButton refreshes the start button.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class OutStationTripPickupCompleteCallback implements ApiCallback {
    final OutStationTripPickupActivity activity;

    OutStationTripPickupCompleteCallback(OutStationTripPickupActivity activity) {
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
        activity.preferences.setNewRequestScreen(false);
        activity.updateStartButton();
    }
}
