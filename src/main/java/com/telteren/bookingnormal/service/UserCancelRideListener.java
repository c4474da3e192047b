/*
 * Handles a cancel made by the user: it passes all arguments to the service's shared user-cancel
 * handler first, then acknowledges the event as "onUserCancel".
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class UserCancelRideListener implements Emitter.Listener {

    final PingService service;

    UserCancelRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On CancelRequestBy User : " + args[0]);
        service.handleOnRideCancelledByUser(args);
        service.sendAcknowledgment(args, "onUserCancel");
    }
}
