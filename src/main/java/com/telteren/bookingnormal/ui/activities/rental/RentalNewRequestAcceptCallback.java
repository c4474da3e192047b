/*
 * Handles the server reply to accepting a new rental request, with a progress dialog shown while
 * the call runs. On success it stops the countdown, clears the pending-request state in
 * preferences, marks the driver as on trip with the returned trip id and trip screen 3, and then
 * moves to the pickup screen. On error, a message matching the backend's ride-cancelled text opens
 * the cancelled-ride dialog, and any other message shows a snackbar.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.common.resources.R;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RentalNewRequestAcceptCallback implements ApiCallback {
    final RentalNewRequestActivity activity;
    RentalNewRequestAcceptCallback(RentalNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        activity.hideProgressDialog();
        if (message.equalsIgnoreCase(activity.getString(R.string.ride_cancel_message_backend))) {
            if (!activity.isFinishing()) {
                activity.showRideCancelledDialog(message);
            }//show cancelled ride dialog
        } else {
            activity.snackbarHelper.show(activity.binding.getRoot(), message);
        }
    }

    @Override
    public void onSuccess(int code, JSONObject data) {
        activity.hideProgressDialog();
        // Cancelling the timer keeps its onFinish from auto-rejecting a request that has just been
        // accepted.
        activity.countDownTimer.cancel();
        activity.preferences.setNewRequestStartTime(0L);
        activity.preferences.setNewRequestScreen(false);
        activity.preferences.setTripScreen(3);
        activity.preferences.setOnTrip(true);
        activity.preferences.setTripId(data.optString("trip_id"));
        RentalTripPickupActivity.start(activity);
        activity.finish();
    }
}
