/*
 * Handles a delivery cancel made by the user by logging the first argument and passing all
 * arguments to the service's shared user-cancel handler.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class DeliveryUserCancelListener implements Emitter.Listener {

    final PingService service;

    DeliveryUserCancelListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Delivery CancelRequestBy User : " + args[0]);
        service.handleOnRideCancelledByUser(args);
    }
}
