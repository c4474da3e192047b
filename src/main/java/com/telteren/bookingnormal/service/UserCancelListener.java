/*
 * On a user-cancel socket event, logs the first argument and passes the full argument array to the
 * user-cancellation handler, without sending an acknowledgment.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class UserCancelListener implements Emitter.Listener {

    final PingService service;

    UserCancelListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On CancelRequestBy User : " + args[0]);
        service.handleOnRideCancelledByUser(args);
    }
}
