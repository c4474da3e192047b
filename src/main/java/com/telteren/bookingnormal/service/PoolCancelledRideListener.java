/*
 * Treats a pool cancelled-ride socket event as a rejection, passing the first argument as a String
 * to PingService.handleOnRejectedRide.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class PoolCancelledRideListener implements Emitter.Listener {

    final PingService pingService;

    PoolCancelledRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Pool Socket On Cancelled Ride");
        pingService.handleOnRejectedRide((String) args[0]);
    }
}
