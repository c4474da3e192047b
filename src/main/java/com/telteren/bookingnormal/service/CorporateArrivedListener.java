package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class CorporateArrivedListener implements Emitter.Listener {

    final PingService service;

    CorporateArrivedListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Corporate Arrived");
        // Only the shared arrived handler runs; no acknowledgment is sent, unlike
        // NormalArrivedListener.
        service.handleDriverArrived();
    }
}
