/*
 * Handles the reply to the pickup-screen call whose success ends the trip flow. A progress dialog
 * covers the call and errors show a snackbar. On success it resets the new-request start time to
 * 0, starts the main screen, resets the current trip type to -1 and finishes the pickup activity.
 * An exception in that sequence is caught and printed, which stops the remaining steps.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RentalTripPickupStartCallback implements ApiCallback {
    final RentalTripPickupActivity activity;

    RentalTripPickupStartCallback(RentalTripPickupActivity activity) {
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
