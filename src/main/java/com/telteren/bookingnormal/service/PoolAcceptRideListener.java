/*
 * Handles a pool accept-ride socket event. It clears the session's new-request-screen flag, asks
 * PingService to ping with an interval argument of 10000, then posts the raw trip JSON as a
 * DriverAcceptedEvent. Clearing that flag first is the only difference from the plain accept
 * listener.
 */
package com.telteren.bookingnormal.service;

import app.databinding.events.DriverAcceptedEvent;
import app.booking.common.events.EventBusProvider;
import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class PoolAcceptRideListener implements Emitter.Listener {

    final PingService pingService;

    PoolAcceptRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Pool Socket On Accept Ride");
        pingService.session.setNewRequestScreen(false);
        String responseJson = (String) args[0];
        AppLog.log("Trip Json : " + responseJson);
        pingService.sendPingOnTimeBase(10000);
        DriverAcceptedEvent acceptedEvent = new DriverAcceptedEvent(responseJson);
        EventBusProvider.getBus().post(acceptedEvent);
    }
}
