/*
 * Reacts to the corporate cancel-by-user socket event by logging the first argument and passing
 * the whole argument array unchanged to PingService.handleOnRideCancelledByUser.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class CorporateCancelByUserListener implements Emitter.Listener {

    final PingService pingService;

    CorporateCancelByUserListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Corporate CancelRequestBy User : " + args[0]);
        pingService.handleOnRideCancelledByUser(args);
    }
}
