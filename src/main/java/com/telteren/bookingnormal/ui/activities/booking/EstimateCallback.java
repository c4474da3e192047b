/*
 * API callback that reads estimated time and distance from a successful response and hands both to
 * the pickup activity's ETA update; start and error are ignored.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class EstimateCallback implements ApiCallback {
    final BookingTripPickupActivity activity;
    EstimateCallback(BookingTripPickupActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {
    }
    @Override
    public void onError(int i, String str) {
    }
    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        if (jsonObject != null) {
            int estimatedTime = 0;
            int estimatedDistance = 0;
            // A missing field gives an empty string, so parseInt throws and parsing stops there;
            // values not yet parsed stay 0. For example, a valid time with a bad distance still
            // sends that time with a distance of 0.
            try {
                estimatedTime = Integer.parseInt(jsonObject.optString("estimated_time"));
                estimatedDistance =  Integer.parseInt(jsonObject.optString("estimated_distance"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.updateEta(estimatedTime, estimatedDistance);
        }
    }
}
