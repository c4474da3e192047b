/*
 * Handles the trip detail response for the pickup screen. A progress dialog covers the request; on
 * success Gson maps the JSON to TripDetailAPIModel, and its trip and user are stored on the
 * activity before updateTripUi redraws it. On error the progress is hidden and the message is
 * shown in a snackbar.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class TripDetailCallback implements ApiCallback {
    final OutStationTripPickupActivity activity;

    TripDetailCallback(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        // The map is requested before parsing, so it is set up even when the response cannot be
        // read.
        activity.requestMapIfNeeded();
        try {
            Gson gson = new GsonBuilder().create();
            // An empty or null response leaves tripDetail null or throws. Either way the exception
            // is caught below, so trip, passenger and updateTripUi are skipped.
            activity.tripDetail = TextUtils.isEmpty(response.toString()) ? null : gson.fromJson(response.toString(), TripDetailAPIModel.class);
            // trip and passenger are both assigned before updateTripUi, so both are in place when
            // it runs.
            activity.trip = activity.tripDetail.getTrip();
            activity.passenger = activity.tripDetail.getUser();
            activity.updateTripUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
