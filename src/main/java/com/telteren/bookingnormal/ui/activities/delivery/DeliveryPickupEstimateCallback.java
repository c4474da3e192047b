/*
 * onStart and onError are empty, so a failed estimate leaves the last values shown. On success
 * both fields are parsed as integers and passed to updateEta, with 0 standing in for whatever
 * could not be parsed.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import org.json.JSONObject;

import com.telteren.core.network.callback.ApiCallback;

/**
 * Passes the realtime time and distance estimate of the delivery pickup screen to updateEta.
 */
class DeliveryPickupEstimateCallback implements ApiCallback {

    final DeliveryTripPickupActivity activity;

    DeliveryPickupEstimateCallback(DeliveryTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(int code, String error) {
    }

    @Override
    public void onSuccess(int code, JSONObject result) {
        if (result != null) {
            int time = 0, distance = 0;
            // Time is parsed first, so a bad distance keeps the parsed time. For example, "12" and
            // "" give updateEta(12, 0), a bad time gives (0, 0), and "3.5" counts as bad.
            try {
                time = Integer.parseInt(result.optString("estimated_time"));
                distance = Integer.parseInt(result.optString("estimated_distance"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.updateEta(time, distance);
        }
    }
}
