/*
 * Response handler for the driver's trip-cancel request. A progress dialog covers the call, and an
 * error shows the server message in a snackbar on the card view. Success leaves the trip screen.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class CancelTripCallback implements ApiCallback {
    final TripPickupActivity activity;

    CancelTripCallback(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.cardView, s);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.hideProgressDialog();
        // On success the stored trip id becomes "-1" before MainActivity opens and this screen
        // finishes; any exception is only printed.
        try {
            activity.preferences.setTripId("-1");
            MainActivity.start(activity);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
