/*
 * Listener for the out-station drop-off activity's estimate request. Its empty onStart and onError
 * mean no progress dialog and no error message.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import org.json.JSONObject;

import com.telteren.core.network.callback.ApiCallback;

/**
 * Feeds estimated time and distance to the drop-off screen. Errors and a null response change
 * nothing.
 */
class OutStationDropOffEstimateCallback implements ApiCallback {
    final OutStationDropOffActivity activity;

    OutStationDropOffEstimateCallback(OutStationDropOffActivity activity) {
       this.activity = activity;
    }

    @Override
    public void onSuccess(int pos, JSONObject response) {
        if (response!= null) {
            int time = 0;
            int distance = 0;
            try {
                // optString gives "" for a missing key, and parsing that throws. A value already
                // parsed is kept, so time "12" with distance "" passes 12 and 0.
                time = Integer.parseInt(response.optString("estimated_time"));
                // Reached only when time parsed. A bad time such as "abc" skips this line and
                // sends 0 and 0, even if distance is valid.
                distance = Integer.parseInt(response.optString("estimated_distance"));
            }catch (Exception e){
                e.printStackTrace();
            }
            // Runs after a parse failure too, so a broken reply still passes values, zeros
            // included.
            activity.updateEstimate(time, distance);
        }

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(int pos, String response) {
    }
}
