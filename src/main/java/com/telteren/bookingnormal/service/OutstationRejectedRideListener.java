/*
 * Forwards the outstation rejected-ride socket event to PingService.handleOnRejectedRide with the
 * first argument cast to a String, after logging it.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class OutstationRejectedRideListener implements Emitter.Listener {

    final PingService pingService;

    OutstationRejectedRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Outstation Rejected Ride");
        pingService.handleOnRejectedRide((String) args[0]);
    }
}
