/*
 * Handles a delivery cancel made by the driver by logging it and calling the service's shared
 * driver-cancel handler, with no acknowledgment sent.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class DeliveryDriverCancelListener implements Emitter.Listener {

    final PingService service;

    DeliveryDriverCancelListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Delivery CancelRequestBy Driver");
        service.handleOnRideCancelledByDriver();
    }
}
