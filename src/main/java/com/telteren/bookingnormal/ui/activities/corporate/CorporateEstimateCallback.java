/*
 * Turns the estimate reply into travel time and distance for the corporate pickup screen. There is
 * no progress dialog and errors are ignored, so a failed request never calls updateEta.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import org.json.JSONObject;

import com.telteren.core.network.callback.ApiCallback;

class CorporateEstimateCallback implements ApiCallback {

    final CorporateTripPickupActivity activity;

    CorporateEstimateCallback(CorporateTripPickupActivity activity) {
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
            // The values are parsed one after the other, so a failure keeps whatever was already
            // parsed: a time of "12" with a missing distance that parseInt cannot read gives 12
            // and 0.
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
