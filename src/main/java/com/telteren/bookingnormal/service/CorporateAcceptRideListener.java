/*
 * Handles the corporate accept-ride socket event by logging it and passing the first argument,
 * cast to String, to the service's shared accept handler.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class CorporateAcceptRideListener implements Emitter.Listener {

    final PingService service;

    CorporateAcceptRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Corporate Accept Ride");
        service.handleOnRequestAccepted((String) args[0]);
    }
}
