/*
 * Turns the time-distance response into an ETA update on the pickup screen.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class TimeDistanceCallback implements ApiCallback {
    final RentalTripPickupActivity activity;

    TimeDistanceCallback(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        // A null response skips updateEta, and errors are ignored.
        if (response != null) {
            // Both values start at 0 and share one try block. A missing key gives an empty string
            // that fails to parse. With estimated_time "12" and estimated_distance "abc", eta
            // keeps 12 while distance stays 0.
            int eta = 0, distance = 0;
            try {
                eta = Integer.parseInt(response.optString("estimated_time"));
                distance = Integer.parseInt(response.optString("estimated_distance"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.activity.updateEta(eta, distance);
        }
    }

    @Override
    public void onError(int responseCode, String errorString) {
    }

    @Override
    public void onStart() {
    }
}
