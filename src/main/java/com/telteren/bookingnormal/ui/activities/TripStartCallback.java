/*
 * Starts a trip from MainActivity, showing a dialog while it runs and a snackbar with the response
 * on error. On success it stores trip.trip_id, marks the driver as on a trip, opens
 * DropOffActivity and finishes MainActivity.
 */
package com.telteren.bookingnormal.ui.activities;

import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class TripStartCallback implements ApiCallback {
    final MainActivity activity;

    TripStartCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String response) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.contentMain.mainContainer, response);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject result) {
        activity.hideProgressDialog();
        // If trip or trip_id is missing, the JSON getters throw before anything is stored. No trip
        // id is saved, the on-trip flag is left unset, MainActivity stays open, and only the stack
        // trace is printed.
        try {
            activity.preferences.setTripId(result.getJSONObject("trip").getString("trip_id"));
            activity.preferences.setOnTrip(true);
            DropOffActivity.start(activity);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
