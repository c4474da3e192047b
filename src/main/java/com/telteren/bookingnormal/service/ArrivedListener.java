package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

class ArrivedListener implements f.b.c.a_2.a_3 {

    final PingService service;

    ArrivedListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        AppLog.debug("Socket On Arrived");
        // No acknowledgment here; ArrivedAckListener handles the same way and then acknowledges.
        service.handleDriverArrived();
    }
}
