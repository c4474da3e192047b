/*
 * Reacts to a driver-arrived socket event by running the service's arrived handler. The event's
 * arguments are ignored and no acknowledgment is sent.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class ArrivedListener implements Emitter.Listener {

    final PingService service;

    ArrivedListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On Arrived");
        service.handleDriverArrived();
    }
}
