/*
 * Handles the reply to cancelling a new delivery request. Success stops the countdown, clears the
 * stored request start time and new-request-screen flag, closes this screen, opens MainActivity
 * and sets the current trip type to -1. Errors hide the progress dialog and show either a
 * ride-cancelled dialog or a snackbar.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import app.databinding.StringRes;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * API callback for cancelling the request in {@link DeliveryNewRequestActivity}.
 */
class NewRequestCancelCallback implements ApiCallback {

    final DeliveryNewRequestActivity activity;

    NewRequestCancelCallback(DeliveryNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String errorResponse) {
        activity.hideProgressDialog();

        // An error whose text matches the backend ride-cancelled message, ignoring case, becomes a
        // dialog rather than a snackbar; the dialog is skipped while the activity is finishing.
        if (errorResponse.equalsIgnoreCase(activity.getString(StringRes.ride_cancel_message_backend))) {
            if (!activity.isFinishing()) {
                activity.showRideCancelledDialog(errorResponse);
            }
        } else {
            activity.snackbarHelper.show(activity.binding.getRoot(), errorResponse);
        }
    }

    @Override
    public void onSuccess(int responseCode, JSONObject successResponse) {
        activity.hideProgressDialog();
        // Stopping the countdown here keeps it from reaching its finish after this screen has
        // closed.
        activity.countDownTimer.cancel();
        activity.preferences.setNewRequestStartTime(0L);
        activity.preferences.setNewRequestScreen(false);
        activity.finish();
        MainActivity.start(activity);
        activity.preferences.setCurrentTripType(-1);
    }
}
