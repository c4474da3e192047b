/*
 * Forwards an accept-ride socket event to the service, passing the first argument, cast to a
 * String, as the raw payload for the accepted-ride handler.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class AcceptRideListener implements Emitter.Listener {

    final PingService service;

    AcceptRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On Accept Ride");
        service.handleOnRequestAccepted((String) args[0]);
    }
}
