/*
 * Handles a delivery new-request socket event. When no trip is active, a non-empty payload opens
 * the delivery new-request screen, and an empty one is ignored. During a trip, the payload is
 * parsed with Gson and a reject for its trip is emitted on the driver's behalf.
 */
package com.telteren.bookingnormal.service;

import android.text.TextUtils;

import app.databinding.events.CancelRideEvent;
import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.activities.delivery.DeliveryNewRequestActivity;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

class DeliveryNewRequestListener implements Emitter.Listener {

    final PingService service;

    DeliveryNewRequestListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Delivery New Request");
        // The first argument is the whole request JSON; it goes to the screen or the parser
        // unchanged.
        String jsonResponse = (String) args[0];
        AppLog.log("Request Json : " + jsonResponse);
        // Handle new request logic
        if (!service.session.isOnTrip()) {
            if (!TextUtils.isEmpty(jsonResponse)) {
                // Launch intent to open new request screen
                DeliveryNewRequestActivity.launch(service.getBaseContext(), jsonResponse);
            }
        } else {
            // Already on a trip: reject the request
            try {
                // A null trip in the parsed model, or bad JSON, throws here and falls to the
                // catch, so no reject is emitted.
                NewRequestModel newRequestModel = new Gson().fromJson(jsonResponse, new DeliveryNewRequestTypeToken(this).getType());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("trip_id", newRequestModel.getTrip().getTripId());
                // An empty string is sent when the session holds no id.
                jsonObject.put("driver_id", service.session.getStringOrEmpty("id"));
                jsonObject.put("auto_reject", "N");
                jsonObject.put("on_trip", "Y");
                // Sent as event "DLrejectRequest" to the ApiClient.devUrl4015 address; auto_reject
                // "N" with on_trip "Y" marks it as a busy reject.
                service.onEmitSocketEvent(new CancelRideEvent("DLrejectRequest", jsonObject.toString(), ApiClient.devUrl4015));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
