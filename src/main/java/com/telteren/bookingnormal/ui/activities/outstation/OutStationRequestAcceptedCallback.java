/*
 * Handles the reply to a call from OutStationNewRequestActivity. A progress dialog shows during
 * the call, and an error opens either the ride-cancelled dialog or a snackbar. Success clears the
 * pending-request state, stores the trip details and moves on to OutStationTripPickupActivity.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.telteren.bookingnormal.R;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class OutStationRequestAcceptedCallback implements ApiCallback {
    final OutStationNewRequestActivity activity;

    OutStationRequestAcceptedCallback(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String str) {
        activity.hideProgressDialog();
        // Matches the ride_cancel_message_backend text the same way the cancel handler does; any
        // other error leaves the request screen open.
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
        activity.countDownTimer.cancel();
        activity.preferences.setNewRequestStartTime(0L);
        activity.preferences.setNewRequestScreen(false);
        // Trip screen 3, the on-trip flag and the trip id are all written before
        // OutStationTripPickupActivity starts.
        activity.preferences.setTripScreen(3);
        activity.preferences.setOnTrip(true);
        // optString returns an empty string when trip_id is absent, so a missing id is stored as
        // empty, not null.
        activity.preferences.setTripId(jSONObject.optString("trip_id"));
        OutStationTripPickupActivity.start(activity);
        activity.finish();
    }
}
