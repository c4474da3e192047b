/*
 * Handles the delivery driver-arrived socket event by logging it and calling the service's shared
 * arrived handler; the event arguments are not read.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class DeliveryArrivedListener implements Emitter.Listener {

    final PingService service;

    DeliveryArrivedListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        // driver arrived
        AppLog.log("Socket On Delivery Arrived");
        service.handleDriverArrived();
    }
}
