/*
 * On socket disconnection, wakes the screen, but only when the session is both logged in and
 * online.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class DisconnectListener implements Emitter.Listener {

    final PingService service;

    DisconnectListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket Dis-Connected");
        try {
            if (service.session.isLoggedIn()) {
                if (service.session.isOnline()) {
                    service.wakeScreenIfOff();
                }
            }
        } catch (Exception exception) {
            // An exception from the session checks or from the wake call is only logged here, so
            // it does not escape this callback.
            exception.printStackTrace();
        }
    }
}
