/*
 * Handles the delivery rejected-ride socket event by logging it and passing the first argument,
 * cast to String, to the service's shared reject handler.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class DeliveryRejectRideListener implements Emitter.Listener {

    final PingService service;

    DeliveryRejectRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Delivery Rejected Ride");
        service.handleOnRejectedRide((String) args[0]);
    }
}
