/*
 * Handles the reply of the new-request call whose success returns the driver to the main screen.
 * On success the countdown is stopped, the pending-request start time and screen flag are reset,
 * the activity finishes, the main screen opens and the current trip type is reset to -1. Errors
 * follow the accept rule: the backend's ride-cancelled message opens a dialog, and anything else
 * shows a snackbar.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.common.resources.R;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RentalNewRequestCancelCallback implements ApiCallback {
    final RentalNewRequestActivity activity;

    RentalNewRequestCancelCallback(RentalNewRequestActivity activity) {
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
        // Stopping the timer keeps onFinish from firing an auto-reject after this screen has
        // closed.
        activity.countDownTimer.cancel();
        activity.preferences.setNewRequestStartTime(0L);
        activity.preferences.setNewRequestScreen(false);
        activity.finish();
        MainActivity.start(activity);
        activity.preferences.setCurrentTripType(-1);
    }
}
