/*
 * Reacts to a driver-arriving socket event by logging it and running the service's arriving
 * handler. The event's arguments are ignored and nothing is acknowledged.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class ArrivingListener implements Emitter.Listener {

    final PingService service;

    ArrivingListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On Arriving");
        service.handleDriverArriving();
    }
}
