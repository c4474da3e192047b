/*
 * Handles the server reply to cancelling a new corporate request. Ordinary errors show in a
 * snackbar. Success resets the stored request-screen state and returns to MainActivity.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import app.databinding.StringRes;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class CancelRequestCallback implements ApiCallback {
    final CorporateNewRequestActivity activity;

    CancelRequestCallback(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String str) {
        activity.hideProgressDialog();
        if (str.equalsIgnoreCase(activity.getString(StringRes.ride_cancel_message_backend))) {
            // The early return below skips the shared reset, so the current trip type is also
            // cleared here when the backend reports the ride as already cancelled.
            activity.preferences.setCurrentTripType(-1);
            if (!activity.isFinishing()) {
                activity.showRideCancelledDialog(str);
            }
            return;
        }
        activity.snackbarHelper.show(activity.binding.getRoot(), str);
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        activity.hideProgressDialog();
        // The countdown is stopped first so its onFinish cannot fire an automatic reject after
        // this screen closes. The stored request start time and request-screen flag are then
        // zeroed.
        activity.countDownTimer.cancel();
        activity.preferences.setNewRequestStartTime(0L);
        activity.preferences.setNewRequestScreen(false);
        activity.finish();
        MainActivity.start(activity);
        activity.preferences.setCurrentTripType(-1);
    }
}
