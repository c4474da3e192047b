/*
 * Reacts to a driver-approaching socket event by running the service's arriving handler and then
 * acknowledging under "DELonApproaching". The arguments are used only for the acknowledgment.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class ApproachingAckListener implements Emitter.Listener {

    final PingService service;

    ApproachingAckListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On Arriving");
        service.handleDriverArriving();
        service.sendAcknowledgment(args, "DELonApproaching");
    }
}
