/*
 * Handles the trip detail reply for the drop-off screen. It prepares the map, parses the JSON into
 * a TripDetailAPIModel with Gson, copies its trip and user into the activity and refreshes the
 * trip UI.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class TripDetailCallback implements ApiCallback {
    final CorporateDropOffActivity activity;

    TripDetailCallback(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String str) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), str);
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        activity.hideProgressDialog();
        try {
            // Runs before parsing, so the map is prepared even when the reply fails to parse.
            activity.initMapIfNeeded();
            Gson jsonParser = new GsonBuilder().create();
            // Any exception from parsing or the UI update is only logged. Fields assigned before
            // the failure keep their new values.
            activity.tripDetail = TextUtils.isEmpty(jSONObject.toString()) ? null : jsonParser.fromJson(jSONObject.toString(), TripDetailAPIModel.class);
            activity.trip = activity.tripDetail.getTrip();
            activity.passenger = activity.tripDetail.getUser();
            activity.updateTripUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
