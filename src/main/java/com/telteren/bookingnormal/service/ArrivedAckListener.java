package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

class ArrivedAckListener implements f.b.c.a_2.a_3 {

    final PingService service;

    ArrivedAckListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        AppLog.debug("Socket On Arrived");
        service.handleDriverArrived();
        // Acknowledged only after handling, so a throw in the handler skips the acknowledgment.
        service.sendAcknowledgment(args, "DELonArrived");
    }
}
