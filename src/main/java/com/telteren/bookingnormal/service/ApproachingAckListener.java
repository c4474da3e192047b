package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

class ApproachingAckListener implements f.b.c.a_2.a_3 {

    final PingService service;

    ApproachingAckListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        AppLog.debug("Socket On Arriving");
        service.handleDriverArriving();
        // Acknowledged only after handling, so a throw in the handler skips the acknowledgment.
        service.sendAcknowledgment(args, "DELonApproaching");
    }
}
