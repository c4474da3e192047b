/*
 * Quiet response handler for the ETA request: it shows no progress dialog and no error, and only
 * updates the activity's ETA on success.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class TimeDistanceCallback implements ApiCallback {
    final TripPickupActivity activity;

    TimeDistanceCallback(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(int i, String s) {
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        if (null != jsonObject) {
            int time = 0;
            int distance = 0;
            try {
                // Each value falls back to 0 when it can't be parsed, and a missing key gives ""
                // from optString, which throws. Time is parsed first, so "12" with a bad distance
                // gives updateEta(12, 0), while a bad time leaves both at 0.
                time = Integer.parseInt(jsonObject.optString("estimated_time"));
                distance = Integer.parseInt(jsonObject.optString("estimated_distance"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            activity.updateEta(time, distance);
        }
    }
}
