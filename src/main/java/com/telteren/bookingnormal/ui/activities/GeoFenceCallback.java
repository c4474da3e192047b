/*
 * Handles the geofence API response for MainActivity. An error shows the server's response text in
 * a snackbar over the main content, and onStart does nothing.
 */
package com.telteren.bookingnormal.ui.activities;

import app.booking.common.events.EventBusProvider;
import app.databinding.events.GeoFenceDataUpdatedEvent;
import com.telteren.bookingnormal.ui.models.GeoFenceAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Stores the parsed geofence model, posts it as a GeoFenceDataUpdatedEvent, then redraws the geofences.
 */
class GeoFenceCallback implements ApiCallback {
    final  MainActivity activity;

    GeoFenceCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onError(int statusCode, String response) {
        activity.snackbarHelper.show(activity.binding.contentMain.getRoot(), response);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject result) {
        // Assigned first, so activity.geoFenceModel already holds the new model when the event is
        // posted and when drawGeoFences runs after it.
        activity.geoFenceModel = new Gson().fromJson(result.toString(), GeoFenceAPIModel.class);
        GeoFenceDataUpdatedEvent geoFenceResponse = new GeoFenceDataUpdatedEvent(activity.geoFenceModel);
        EventBusProvider.getBus().post(geoFenceResponse);
        activity.drawGeoFences();
    }
}
