/*
 * Turns a pool cancel-by-driver socket event into a DriverCancelEvent that carries the trip_id
 * read from the JSON payload.
 */
package com.telteren.bookingnormal.service;

import app.databinding.events.DriverCancelEvent;
import app.booking.common.events.EventBusProvider;
import com.telteren.core.utils.AppLog;

import org.json.JSONException;
import org.json.JSONObject;
import io.socket.emitter.Emitter;

class PoolCancelByDriverListener implements Emitter.Listener {

    final PingService pingService;

    PoolCancelByDriverListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Pool Socket On CancelRequestBy Driver");
        // If the payload is not JSON or lacks trip_id, the exception is printed and the event is
        // still posted, with an empty trip id.
        String currentTripId = "";
        try {
            currentTripId = new JSONObject((String) args[0]).getString("trip_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DriverCancelEvent event = new DriverCancelEvent(currentTripId);
        EventBusProvider.getBus().post(event);
    }
}
