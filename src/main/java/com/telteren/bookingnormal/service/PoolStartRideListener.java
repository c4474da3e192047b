/*
 * Forwards the pool start-ride socket event to PingService.handleOnStartRide with the first
 * argument cast to a String, after logging it.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class PoolStartRideListener implements Emitter.Listener {

    final PingService pingService;

    PoolStartRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Pool Socket On Start Ride");
        pingService.handleOnStartRide((String) args[0]);
    }
}
