/*
 * Forwards the outstation accept-ride socket event to PingService.handleOnRequestAccepted with the
 * first argument as a String; unlike the plain accept listener, it posts no event itself.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class OutstationAcceptRideListener implements Emitter.Listener {

    final PingService pingService;

    OutstationAcceptRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Outstation Accept Ride");
        pingService.handleOnRequestAccepted((String) args[0]);
    }
}
