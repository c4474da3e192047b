/*
 * Forwards the corporate rejected-ride socket event to PingService.handleOnRejectedRide with the
 * first argument as a String, the same handler the acknowledgement path calls for onReject.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class CorporateRejectedRideListener implements Emitter.Listener {

    final PingService pingService;

    CorporateRejectedRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Corporate Rejected Ride");
        pingService.handleOnRejectedRide((String) args[0]);
    }
}
