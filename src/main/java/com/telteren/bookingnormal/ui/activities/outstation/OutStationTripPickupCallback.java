/*
 * Handles a call from OutStationTripPickupActivity whose success ends the trip flow. A progress
 * dialog shows during the call and a snackbar on error. On success the stored request start time
 * is cleared, MainActivity starts, the trip type is reset to -1 and the pickup screen finishes.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class OutStationTripPickupCallback implements ApiCallback {
    final OutStationTripPickupActivity activity;

    OutStationTripPickupCallback(OutStationTripPickupActivity activity) {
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
        // An exception partway through leaves the remaining steps undone and is only printed.
        try {
            activity.preferences.setNewRequestStartTime(0L);
            MainActivity.start(activity);
            activity.preferences.setCurrentTripType(-1);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
