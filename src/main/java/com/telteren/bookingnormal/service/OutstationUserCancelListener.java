/*
 * Outstation form of the user-cancel event: it logs the first argument and passes the whole
 * argument array, not just the payload, to the service's user-cancellation handler, without
 * acknowledging.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class OutstationUserCancelListener implements Emitter.Listener {

    final PingService service;

    OutstationUserCancelListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On Outstation CancelRequestBy User : " + args[0]);
        service.handleOnRideCancelledByUser(args);
    }
}
