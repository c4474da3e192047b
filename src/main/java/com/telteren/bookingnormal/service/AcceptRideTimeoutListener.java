/*
 * Handles a socket accept-ride event. It logs the trip JSON from the first argument and asks the
 * PingService to ping with an interval argument of 10000. It then posts the raw JSON as a
 * DriverAcceptedEvent on the shared event bus, where subscribers parse it.
 */
package com.telteren.bookingnormal.service;

import app.databinding.events.DriverAcceptedEvent;
import app.booking.common.events.EventBusProvider;
import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class AcceptRideTimeoutListener implements Emitter.Listener {

    final PingService pingService;

    AcceptRideTimeoutListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Accept Ride");
        // args[0] must be a String; any other type throws ClassCastException.
        String responseJson = (String) args[0];
        AppLog.log("Trip Json : " + responseJson);
        pingService.sendPingOnTimeBase(10000);
        DriverAcceptedEvent acceptedEvent = new DriverAcceptedEvent(responseJson);
        EventBusProvider.getBus().post(acceptedEvent);
    }
}
