/*
 * API callback for cancelling a request on NewRequestActivity. On success it stops the countdown,
 * clears the stored new-request state, sets the trip type to -1, closes the screen and opens the
 * main screen. On error it sets the trip type to -1, then either clears the stored state, if the
 * activity is finishing, or shows the trip-cancelled dialog.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import app.databinding.StringRes;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class NewRequestCancelCallback implements ApiCallback {
    final NewRequestActivity activity;

    NewRequestCancelCallback(NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        // countDownTimer is read directly, so it must have been created before this response
        // arrives.
        activity.countDownTimer.cancel();
        activity.preferences.setNewRequestStartTime(0L);
        activity.preferences.setNewRequestScreen(false);
        activity.preferences.setCurrentTripType(-1);
        // The activity finishes first and is then used as the context to open the main screen.
        activity.finish();
        MainActivity.start(activity);
    }

    @Override
    public void onError(int statusCode, String error) {
        // Hide Progress Dialog
        activity.hideProgressDialog();

        // Both branches are identical, so the error text does not change the outcome; returning
        // early when finishing avoids showing a dialog on a closing activity.
        if (error.equalsIgnoreCase(activity.getString(StringRes.ride_cancel_message_backend))) {
            activity.preferences.setCurrentTripType(-1);
            if (activity.isFinishing()) {
                activity.preferences.setNewRequestStartTime(0L);
                activity.preferences.setNewRequestScreen(false);
                return;
            }
            activity.showTripCancelledDialog(error);
        } else {
            activity.preferences.setCurrentTripType(-1);
            if (activity.isFinishing()) {
                activity.preferences.setNewRequestStartTime(0L);
                activity.preferences.setNewRequestScreen(false);
                return;
            }
            activity.showTripCancelledDialog(error);
        }
    }
}
