/*
 * API callback for a request made from the new request screen. It shows progress while the call
 * runs and shows errors in the cancelled-trip dialog. On success it clears the pending request
 * state and returns to the main screen.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import app.base.R;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class FoodNewRequestCancelCallback implements ApiCallback {
    final FoodNewRequestActivity activity;

    FoodNewRequestCancelCallback(FoodNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int responseCode, String message) {
        activity.hideProgressDialog();
        // When the activity is finishing, no dialog is shown. A message matching the backend
        // cancel text then resets both the start time and the trip type, while any other message
        // resets only the start time.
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
            }
        }
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        activity.hideProgressDialog();
        // Cancelling the countdown stops any later tick or finish callback from acting on the
        // closed screen.
        if (activity.countDownTimer != null) activity.countDownTimer.cancel();
        // A start time of 0 and a trip type of -1 mark that no request is pending.
        activity.preferences.setNewRequestStartTime(0);
        activity.preferences.setCurrentTripType(-1);
        activity.finish();
        MainActivity.start(activity);
    }
}
