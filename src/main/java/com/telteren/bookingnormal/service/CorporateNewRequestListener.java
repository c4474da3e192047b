/*
 * Handles a corporate new-request socket event. When no trip is active, a non-empty payload opens
 * the corporate new-request screen, and an empty one is ignored. During a trip, the payload is
 * parsed with Gson and a reject is emitted for its trip, so the server learns the driver is busy.
 */
package com.telteren.bookingnormal.service;

import android.text.TextUtils;

import app.databinding.events.CancelRideEvent;
import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateNewRequestActivity;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

class CorporateNewRequestListener implements Emitter.Listener {

    final PingService service;

    CorporateNewRequestListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        // corporate: New Request
        AppLog.log("Socket On Corporate New Request");
        // The first argument is the whole request JSON; it goes to the screen or the parser
        // unchanged.
        String jsonResponse = (String) args[0];
        AppLog.log("Request Json : " + jsonResponse);
        // Handle new request logic
        if (!service.session.isOnTrip()) {
            if (!TextUtils.isEmpty(jsonResponse)) {
                // Launch intent to open new request screen
                CorporateNewRequestActivity.launch(service.getBaseContext(), jsonResponse);
            }
        } else {
            // Already on a trip: reject the request
            try {
                // A null trip in the parsed model, or bad JSON, throws here and falls to the
                // catch, so no reject is emitted.
                NewRequestModel newRequestModel = new Gson().fromJson(jsonResponse, new CorporateNewRequestTypeToken(this).getType());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("trip_id", newRequestModel.getTrip().getTripId());
                // Falls back to AppUtils.buildFlavor when the session holds no company id.
                jsonObject.put("company_id", service.session.getStringOrDefault("company_id", AppUtils.buildFlavor));
                jsonObject.put("on_trip", "Y");
                // The reject is sent as event "CrejectRequest" to the ApiClient.devUrl4006
                // address, with on_trip "Y" marking the reason.
                service.onEmitSocketEvent(new CancelRideEvent("CrejectRequest", jsonObject.toString(), ApiClient.devUrl4006));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
