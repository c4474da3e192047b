/*
 * Forwards the corporate start-ride socket event to PingService.handleOnStartRide after logging
 * it, passing the first argument cast to a String.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class CorporateStartRideListener implements Emitter.Listener {

    final PingService pingService;

    CorporateStartRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Corporate Start Ride");
        pingService.handleOnStartRide((String) args[0]);
    }
}
