/*
 * Handles the socket event for a driver who has arrived. It runs the service's handler, then
 * acknowledges "onArrived".
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class NormalArrivedListener implements Emitter.Listener {

    final PingService service;

    NormalArrivedListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        // driver arrived
        AppLog.log("Socket On Arrived");
        // Takes no payload; args is only passed on to the acknowledgment.
        service.handleDriverArrived();
        // "onArrived" is acknowledged after the handler; any exception during handling means the
        // server gets no acknowledgment.
        service.sendAcknowledgment(args, "onArrived");
    }
}
