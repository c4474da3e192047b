/*
 * Handles the delivery start-ride socket event by logging it and passing the first argument, cast
 * to String, to the service's shared start-ride handler.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class DeliveryStartRideListener implements Emitter.Listener {
    // When driver start the ride

    final PingService service;

    DeliveryStartRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Delivery Start Ride");
        service.handleOnStartRide((String) args[0]);
    }
}
