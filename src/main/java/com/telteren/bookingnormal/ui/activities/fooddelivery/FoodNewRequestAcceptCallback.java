/*
 * API callback for accepting a new food request. It shows progress while the call runs and, on
 * success, opens live tasks with the id from the response. On error it shows the server message in
 * the cancelled-trip dialog.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import app.base.R;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class FoodNewRequestAcceptCallback implements ApiCallback {
    final FoodNewRequestActivity activity;

    FoodNewRequestAcceptCallback(FoodNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int responseCode, String message) {
        activity.hideProgressDialog();
        // Both branches do the same thing. An activity that is still open shows the message in the
        // dialog. A finishing activity shows nothing and only resets the stored request start time
        // to 0 and the trip type to -1.
        if (message.equalsIgnoreCase(activity.getString(R.string.ride_cancel_message_backend))) {
            if (!activity.isFinishing()) {
                activity.showTripCancelledDialog(message);
            } else {
                activity.preferences.setNewRequestStartTime(0);
                activity.preferences.setCurrentTripType(-1);
            }
        } else {
            if (!activity.isFinishing()) {
                activity.showTripCancelledDialog(message);
            } else {
                activity.preferences.setNewRequestStartTime(0);
                activity.preferences.setCurrentTripType(-1);
            }
        }
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        activity.hideProgressDialog();
        // This expects a details object in the response; its id is passed on as text.
        activity.goToLiveTasks(response.optJSONObject("details").optString("id"));
    }
}
