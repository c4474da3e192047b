/*
 * On an end-ride socket event, passes the first argument, cast to a String, to the service's
 * end-ride handler. No acknowledgment is sent for this event.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class EndRideListener implements Emitter.Listener {

    final PingService service;

    EndRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On End Ride");
        service.handleOnEndRide((String) args[0]);
    }
}
