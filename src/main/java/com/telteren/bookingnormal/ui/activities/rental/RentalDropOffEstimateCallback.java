/*
 * Reads the time and distance estimates from a response and passes them to the drop-off screen's
 * updateEstimate. The start and error callbacks do nothing, so a failed request stays silent.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RentalDropOffEstimateCallback implements ApiCallback {

    final RentalDropOffActivity dropOffActivity;

    RentalDropOffEstimateCallback(RentalDropOffActivity activity) {
        dropOffActivity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(int errorCode, String error) {
    }

    @Override
    public void onSuccess(int statusCode, JSONObject resultObject) {
        if (resultObject != null) {
            int time = 0, distance = 0;
            try {
                // optString gives an empty string for a missing key, which parseInt rejects. A
                // value parsed before the failure is kept, so "12" with no distance yields time 12
                // and distance 0.
                time = Integer.parseInt(resultObject.optString("estimated_time"));
                distance = Integer.parseInt(resultObject.optString("estimated_distance"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dropOffActivity.updateEstimate(time, distance);
        }
    }
}
