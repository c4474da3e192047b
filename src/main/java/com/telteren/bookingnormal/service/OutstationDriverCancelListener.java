/*
 * Outstation form of the driver-cancel event: it logs and runs the same driver-cancellation
 * handler as DriverCancelListener, ignores the arguments and sends no acknowledgment.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class OutstationDriverCancelListener implements Emitter.Listener {

    final PingService service;

    OutstationDriverCancelListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On Outstation CancelRequestBy Driver");
        service.handleOnRideCancelledByDriver();
    }
}
