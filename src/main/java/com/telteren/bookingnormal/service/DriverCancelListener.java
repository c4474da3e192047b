/*
 * On a driver-cancel socket event, logs it and runs the service's driver-cancellation handler. The
 * event's arguments are ignored and no acknowledgment is sent.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class DriverCancelListener implements Emitter.Listener {

    final PingService service;

    DriverCancelListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On CancelRequestBy Driver");
        service.handleOnRideCancelledByDriver();
    }
}
