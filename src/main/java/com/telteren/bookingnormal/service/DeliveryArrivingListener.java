/*
 * Handles the delivery driver-arriving socket event by logging it and calling the service's shared
 * arriving handler; the event arguments are not read.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class DeliveryArrivingListener implements Emitter.Listener {

    final PingService service;

    DeliveryArrivingListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        // driver arriving
        AppLog.log("Socket On Delivery Arriving");
        service.handleDriverArriving();
    }
}
