package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

class ArrivingListener implements f.b.c.a_2.a_3 {

    final PingService service;

    ArrivingListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        AppLog.debug("Socket On Arriving");
        // No acknowledgment here; ApproachingAckListener handles the same way and then
        // acknowledges.
        service.handleDriverArriving();
    }
}
