/*
 * On a driver-cancel socket event, acknowledges under "DELonDriverCancel" before running the
 * service's driver-cancellation handler, so the acknowledgment goes out even if that handler
 * throws.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class DriverCancelAckListener implements Emitter.Listener {

    final PingService service;

    DriverCancelAckListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On CancelRequestBy Driver");
        service.sendAcknowledgment(args, "DELonDriverCancel");
        service.handleOnRideCancelledByDriver();
    }
}
