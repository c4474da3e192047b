/*
 * Socket.IO listener for the start-ride event. It logs the event, passes the first argument as a
 * String to PingService.handleOnStartRide, then acknowledges with the "onStart" tag.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class NormalStartRideListener implements Emitter.Listener {

    final PingService service;

    NormalStartRideListener(PingService service) {
        this.service = service;
    }

    /**
     * Expects at least one argument, and the first must be a String. Otherwise the index or the
     * cast throws before anything is handled.
     */
    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Start Ride");
        // args[0] is the start payload; "onStart" is acknowledged only after a normal return from
        // handling.
        service.handleOnStartRide((String) args[0]);
        service.sendAcknowledgment(args, "onStart");
    }
}
