/*
 * Handles the delivery end-ride socket event by logging it and passing the first argument, cast to
 * String, to the service's shared end-ride handler.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class DeliveryEndRideListener implements Emitter.Listener {
    // When Ride Ended

    final PingService service;

    DeliveryEndRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Delivery End Ride");
        service.handleOnEndRide((String) args[0]);
    }
}
