/*
 * Forwards the corporate end-ride socket event to PingService.handleOnEndRide, casting the first
 * argument to a String; a non-String payload throws ClassCastException.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class CorporateEndRideListener implements Emitter.Listener {

    final PingService pingService;

    CorporateEndRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Corporate End Ride");
        pingService.handleOnEndRide((String) args[0]);
    }
}
