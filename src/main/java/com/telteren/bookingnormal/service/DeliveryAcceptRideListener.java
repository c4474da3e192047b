/*
 * Handles the delivery accept-ride socket event by logging it and passing the first argument, cast
 * to String, to the service's shared accept handler.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class DeliveryAcceptRideListener implements Emitter.Listener {
    // When driver accept request

    final PingService service;

    DeliveryAcceptRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Delivery Accept Ride");
        service.handleOnRequestAccepted((String) args[0]);
    }
}
