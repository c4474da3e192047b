/*
 * Forwards the outstation start-ride socket event to PingService.handleOnStartRide with the first
 * argument cast to a String, after logging it.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class OutstationStartRideListener implements Emitter.Listener {

    final PingService pingService;

    OutstationStartRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Outstation Start Ride");
        pingService.handleOnStartRide((String) args[0]);
    }
}
