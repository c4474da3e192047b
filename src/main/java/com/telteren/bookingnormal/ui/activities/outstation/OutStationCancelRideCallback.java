/*
 * Ends OutStationNewRequestActivity's pending request according to a network reply. A progress
 * dialog shows while the call runs. An error either opens the ride-cancelled dialog or shows a
 * snackbar. Success stops the countdown, clears the stored new-request state and returns to
 * MainActivity.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.telteren.bookingnormal.R;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class OutStationCancelRideCallback implements ApiCallback {
    final OutStationNewRequestActivity activity;

    OutStationCancelRideCallback(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String str) {
        activity.hideProgressDialog();
        // Only an error text equal, ignoring case, to the ride_cancel_message_backend string opens
        // the dialog, and the isFinishing check keeps it off an activity that is already closing.
        if (str.equalsIgnoreCase(activity.getString(R.string.ride_cancel_message_backend))) {
            if (!activity.isFinishing()) {
                activity.showRideCancelledDialog(str);
            }
        } else {
            activity.snackbarHelper.show(activity.binding.getRoot(), str);
        }
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        activity.hideProgressDialog();
        // Stopping the countdown first keeps it from ticking or finishing on a screen that is
        // being closed.
        activity.countDownTimer.cancel();
        // A start time of 0 and a false screen flag clear the stored pending-request state.
        activity.preferences.setNewRequestStartTime(0L);
        activity.preferences.setNewRequestScreen(false);
        activity.finish();
        MainActivity.start(activity);
        activity.preferences.setCurrentTripType(-1);
    }
}
