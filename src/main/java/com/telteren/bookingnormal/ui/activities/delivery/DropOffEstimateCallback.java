/*
 * Handles the reply to an estimate request on the drop-off screen by reading the estimated time
 * and distance as integers and passing them to the activity's updateEstimate. Start and error
 * events do nothing, so no progress dialog is shown and failures are not reported.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * API callback for ETA/distance update in {@link DeliveryDropOffActivity}.
 */
class DropOffEstimateCallback implements ApiCallback {

    final DeliveryDropOffActivity activity;

    DropOffEstimateCallback(DeliveryDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int responseCode, JSONObject successResponse) {
        // A null response skips the update entirely.
        if (successResponse != null) {
            // Both values start at 0, so a missing or non-numeric field yields 0; if
            // estimated_time fails to parse, distance is never read, e.g.
            // {"estimated_time":"12","estimated_distance":"x"} gives updateEstimate(12, 0).
            int eta = 0;
            int distance = 0;
            try {
                eta = Integer.parseInt(successResponse.optString("estimated_time"));
                distance = Integer.parseInt(successResponse.optString("estimated_distance"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.updateEstimate(eta, distance);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(int statusCode, String errorResponse) {
    }
}
