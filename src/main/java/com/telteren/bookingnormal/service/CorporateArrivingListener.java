/*
 * Handles the corporate driver-arriving socket event by logging it and calling the service's
 * shared arriving handler; the event arguments are not read.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class CorporateArrivingListener implements Emitter.Listener {

    final PingService service;

    CorporateArrivingListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Corporate Arriving");
        service.handleDriverArriving();
    }
}
