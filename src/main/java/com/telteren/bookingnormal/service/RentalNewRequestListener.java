/*
 * Handles a rental new-request socket event according to whether the driver already has an active
 * trip. Without one, a non-empty payload opens the rental request screen with the raw JSON, and an
 * empty or null payload is dropped. With an active trip, Gson parses the payload to get the trip
 * id, and a rejection carrying that trip id, the company id and on_trip "Y" is emitted back
 * through the service.
 */
package com.telteren.bookingnormal.service;

import android.text.TextUtils;

import app.databinding.events.CancelRideEvent;
import com.telteren.bookingnormal.ui.activities.rental.RentalNewRequestActivity;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;

import org.json.JSONObject;
import io.socket.emitter.Emitter;
import com.google.gson.Gson;

class RentalNewRequestListener implements Emitter.Listener {

    final PingService service;

    RentalNewRequestListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On Rental New Request");
        String reqJson = (String) args[0];
        AppLog.debug("Request Json : " + reqJson);
        if (!service.session.hasActiveTrip()) {
            if (!TextUtils.isEmpty(reqJson))
                RentalNewRequestActivity.launch(service.getBaseContext(), reqJson);
        } else {
            try {
                NewRequestTypeToken newRequestTypeToken = new NewRequestTypeToken(this);
                NewRequestModel rentalFeedbackModel = new Gson().fromJson(reqJson, newRequestTypeToken.getType());
                JSONObject jo = new JSONObject();
                jo.put("trip_id", rentalFeedbackModel.getTrip().getTripId());
                jo.put("company_id", service.session.getStringOrDefault("company_id", AppUtils.buildFlavor));
                jo.put("on_trip", "Y");
                service.onEmitSocketEvent(new CancelRideEvent("RrejectRequest", jo.toString(), ApiClient.devUrl4006));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
