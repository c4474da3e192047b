/*
 * On a user-cancel socket event, logs the first argument, acknowledges under "DELonUserCancel",
 * and then passes the full argument array to the service's user-cancellation handler.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class UserCancelAckListener implements Emitter.Listener {

    final PingService service;

    UserCancelAckListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On CancelRequestBy User : " + args[0]);
        service.sendAcknowledgment(args, "DELonUserCancel");
        service.handleOnRideCancelledByUser(args);
    }
}
