/*
 * Receives the time-and-distance estimate response and passes both values to the pickup activity's
 * updateEta. The start and error callbacks do nothing, so a failed request leaves the shown ETA
 * unchanged.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class EstimateCallback implements ApiCallback {
    final OutStationTripPickupActivity activity;

    EstimateCallback(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        if (response != null) {
            // optString gives "" for a missing key, which parseInt rejects; the catch keeps any
            // value already parsed, e.g. a valid time of 12 with no distance gives updateEta(12,
            // 0).
            int estimateTime = 0, estimateDistance = 0;
            try {
                estimateTime = Integer.parseInt(response.optString("estimated_time"));
                estimateDistance = Integer.parseInt(response.optString("estimated_distance"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.updateEta(estimateTime, estimateDistance);
        }
    }

    @Override
    public void onError(int statusCode, String message) {
    }
}
