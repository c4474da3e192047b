/*
 * Passes the drop-off screen's estimated time and distance to updateEstimate. Start and error
 * callbacks do nothing.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class DistanceEstimateCallback implements ApiCallback {
    final CorporateDropOffActivity activity;

    DistanceEstimateCallback(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        if (jSONObject != null) {
            // If a field is missing or not an integer, parsing throws and any value not yet parsed
            // stays 0. Example: a valid time with a bad distance still calls updateEstimate(time,
            // 0).
            int estimatedTime = 0;
            int estimatedDistance = 0;
            try {
                estimatedTime = Integer.parseInt(jSONObject.optString("estimated_time"));
                estimatedDistance = Integer.parseInt(jSONObject.optString("estimated_distance"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            activity.updateEstimate(estimatedTime, estimatedDistance);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(int i, String str) {
    }
}
