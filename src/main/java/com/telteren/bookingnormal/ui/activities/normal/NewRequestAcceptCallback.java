/*
 * API callback for accepting a request on NewRequestActivity: it shows progress when the call
 * starts, moves to pickup with the trip_id from a successful response, and on error either clears
 * the stored new-request state, if the activity is finishing, or shows the trip-cancelled dialog.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import app.databinding.StringRes;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

class NewRequestAcceptCallback implements ApiCallback {
    final NewRequestActivity activity;

    NewRequestAcceptCallback(NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Show Progress Dialog
        activity.showProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        // Dismiss Progress Dialog
        activity.hideProgressDialog();
        try {
            // The response must contain trip_id; otherwise the JSONException is printed and no
            // navigation happens.
            activity.navigateToPickup(response.getString("trip_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int statusCode, String error) {
        // Dismiss Progress Dialog
        activity.hideProgressDialog();

        // Both branches act the same way, so the outcome does not depend on whether the error
        // equals the backend's cancellation message.
        if (error.equalsIgnoreCase(activity.getString(StringRes.ride_cancel_message_backend))) {
            // Check App Running In Background Or Finish
            if (activity.isFinishing()) {
                // A start time of 0 makes the next countdown use the full timeout, as
                // startCountdown shows.
                activity.preferences.setNewRequestStartTime(0L);
                activity.preferences.setNewRequestScreen(false);
            } else {
                activity.showTripCancelledDialog(error);
            }
        } else {
            // Check App Running In Background Or Finish
            if (activity.isFinishing()) {
                activity.preferences.setNewRequestStartTime(0L);
                activity.preferences.setNewRequestScreen(false);
            } else {
                activity.showTripCancelledDialog(error);
            }
        }
    }
}
