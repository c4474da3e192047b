/*
 * Outstation form of the end-ride event: it passes the first argument, as a String, to the same
 * end-ride handler as EndRideListener and sends no acknowledgment.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class OutstationEndRideListener implements Emitter.Listener {

    final PingService service;

    OutstationEndRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On Outstation End Ride");
        service.handleOnEndRide((String) args[0]);
    }
}
