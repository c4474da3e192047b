/*
 * Handles a cancel made by the driver: it runs the service's shared driver-cancel handler first,
 * then acknowledges the event as "onDriverCancel" with the raw arguments.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class DriverCancelRideListener implements Emitter.Listener {

    final PingService service;

    DriverCancelRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On CancelRequestBy Driver");
        service.handleOnRideCancelledByDriver();
        service.sendAcknowledgment(args, "onDriverCancel");
    }
}
