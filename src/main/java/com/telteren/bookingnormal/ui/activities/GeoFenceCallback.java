package com.telteren.bookingnormal.ui.activities;

import com.telteren.bookingnormal.events.EventBusProvider;
import com.telteren.bookingnormal.events.GeoFenceEvent;
import com.telteren.bookingnormal.ui.models.GeoFenceAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * Stores the parsed geofence model, posts it as a GeoFenceEvent, then redraws the geofences.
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
        activity.snackbarHelper.showMessage(activity.binding.content.e(), response);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject result) {
        // Stored first so both the event and drawGeoFences use the same model.
        activity.geoFenceModel = new c.d.c.q().a(result.toString(), GeoFenceAPIModel.class);
        GeoFenceEvent geoFenceResponse = new GeoFenceEvent(activity.geoFenceModel);
        EventBusProvider.getBus().post(geoFenceResponse);
        activity.drawGeoFences();
    }
}
