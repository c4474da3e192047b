/*
 * ApiCallback for booking by token on MainActivity. It shows a progress dialog while the request
 * runs and reports errors in a snackbar. On success it ends the waiting state, stores trip screen
 * 2 and the returned trip id, then opens TripPickupActivity.
 */
package com.telteren.bookingnormal.ui.activities;

import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class MainTokenBookingCallback implements ApiCallback {
    final MainActivity activity;

    MainTokenBookingCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The dialog shown here is hidden again in both onError and onSuccess.
        activity.showProgressDialog();
    }

    @Override
    public void onError(int apiId, String message) {
        activity.hideProgressDialog();
        // The snackbar is anchored on the token OTP layout's root view. The token dialog stays
        // open, so the driver can retry.
        activity.snackbarHelper.show(activity.tokenOtpView.getLayout().getRoot(), message);
    }

    /**
     * The token dialog closes, waiting state is cleared and trip status set to 2 before the pickup
     * screen opens. optString does not throw when "trip_id" is absent.
     */
    @Override
    public void onSuccess(int apiId, JSONObject response) {
        activity.hideProgressDialog();
        activity.tokenDialog.dismiss();
        // The start time is reset to 0 and the new-request flag is cleared, in that order, before
        // the trip screen and trip id are stored.
        activity.preferences.setNewRequestStartTime(0L);
        activity.preferences.setNewRequestScreen(false);
        activity.preferences.setTripScreen(2);
        // optString returns an empty string for a missing key, so the stored trip id is then empty
        // rather than null.
        activity.preferences.setTripId(response.optString("trip_id"));
        TripPickupActivity.start(activity);
    }
}
