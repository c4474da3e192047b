/*
 * Reacts to a driver-arrived socket event by running the service's arrived handler first and then
 * acknowledging the event. Its arguments are used only for the acknowledgment.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class ArrivedAckListener implements Emitter.Listener {

    final PingService service;

    ArrivedAckListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On Arrived");
        service.handleDriverArrived();
        service.sendAcknowledgment(args, "DELonArrived");
    }
}
