/*
 * Handles a new outstation ride request pushed over the socket. When the session has no trip in
 * progress, a non-empty payload opens OutStationNewRequestActivity. During a trip, the request is
 * parsed with Gson and rejected at once by emitting an "OrejectRequest" event that carries the
 * trip id, the company id and on_trip "Y".
 */
package com.telteren.bookingnormal.service;

import android.text.TextUtils;

import app.databinding.events.CancelRideEvent;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationNewRequestActivity;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;

import org.json.JSONObject;
import io.socket.emitter.Emitter;
import com.google.gson.Gson;

class OutstationNewRequestListener implements Emitter.Listener {

    final PingService pingService;

    OutstationNewRequestListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Outstation New Request");
        String responseJson = (String) args[0];
        AppLog.log("Request Json : " + responseJson);
        if (!pingService.session.isOnTrip()) {
            // While off trip, a null or empty payload is ignored and nothing opens.
            if (!TextUtils.isEmpty(responseJson)) {
                OutStationNewRequestActivity.start(pingService.getBaseContext(), responseJson);
            }
        } else {
            try {
                NewRequestModel model = new Gson().fromJson(responseJson, new OutstationNewRequestTypeToken(this).getType());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("trip_id", model.getTrip().getTripId());
                // Falls back to AppUtils.buildFlavor when the session holds no company_id.
                jsonObject.put("company_id", pingService.session.getStringOrDefault("company_id", AppUtils.buildFlavor));
                jsonObject.put("on_trip", "Y");
                pingService.onEmitSocketEvent(new CancelRideEvent("OrejectRequest", jsonObject.toString(), ApiClient.devUrl4006));
            } catch (Exception e) {
                // Malformed JSON, a model without a trip, or a failing put are printed here, and
                // the request is left unanswered.
                e.printStackTrace();
            }
        }
    }
}
