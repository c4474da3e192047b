/*
 * Reads the "heatmap_data" array of a successful response into a list of HeatMapDataModel and
 * hands it to the activity's heat map overlay. HeatMapTypeToken tells Gson the list's element
 * type. onStart and onError do nothing.
 */
package com.telteren.bookingnormal.ui.activities;

import com.telteren.bookingnormal.ui.models.HeatMapDataModel;
import com.telteren.core.network.callback.ApiCallback;

import java.util.List;

import org.json.JSONObject;
import com.google.gson.Gson;

class HeatMapCallback implements ApiCallback {
    final MainActivity activity;

    HeatMapCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(int statusCode, String response) {

    }

    @Override
    public void onSuccess(int statusCode, JSONObject result) {
        // A finishing activity, or a missing or non-array heatmap_data, leaves the overlay as it
        // was.
        if (!activity.isFinishing() && result.optJSONArray("heatmap_data") != null) {
            List<HeatMapDataModel> responseModel = new Gson().fromJson(result.optJSONArray("heatmap_data").toString(), new HeatMapTypeToken(this).getType());
            activity.addHeatMapOverlay(responseModel);
        }
    }
}
