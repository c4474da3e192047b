/*
 * Handles the socket event for an ended ride. It passes the payload string to PingService, then
 * acknowledges "onEnd".
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class NormalEndRideListener implements Emitter.Listener {

    final PingService service;

    NormalEndRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On End Ride");
        // args[0] is the end-ride payload; "onEnd" is acknowledged only after handling completes.
        service.handleOnEndRide((String) args[0]);
        service.sendAcknowledgment(args, "onEnd");
    }
}
