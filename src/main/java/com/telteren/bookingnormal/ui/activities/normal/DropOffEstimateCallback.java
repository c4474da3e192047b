/*
 * Silent estimate callback: it turns the reply's estimated_time and estimated_distance strings
 * into ints and passes them to the drop-off activity's updateEstimate.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * company/timedistance reply on the drop-off screen; silent: no progress, errors ignored.
 */
class DropOffEstimateCallback implements ApiCallback {
    final DropOffActivity activity;

    DropOffEstimateCallback(DropOffActivity activity) {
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
        if (jsonObject != null) {
            // Both values start at 0, and a failed parse stops the rest. Time "7" with distance
            // "4.5" reports 7 and 0. A bad time reports 0 and 0 without reading distance.
            int time = 0;
            int distance = 0;
            try {
                time = Integer.parseInt(jsonObject.optString("estimated_time"));
                distance = Integer.parseInt(jsonObject.optString("estimated_distance"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.updateEstimate(time, distance);
        }
    }
}
