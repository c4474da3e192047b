/*
 * Handles the socket event for a driver who is arriving. It runs the service's handler, then
 * acknowledges "onArriving".
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class NormalArrivingListener implements Emitter.Listener {

    final PingService service;

    NormalArrivingListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        // driver arriving
        AppLog.log("Socket On Arriving");
        // The event payload is not read here; args goes only to the acknowledgment.
        service.handleDriverArriving();
        // "onArriving" is acknowledged only once the arriving handler returns without throwing.
        service.sendAcknowledgment(args, "onArriving");
    }
}
