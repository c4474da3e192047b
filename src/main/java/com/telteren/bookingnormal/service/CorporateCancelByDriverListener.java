/*
 * Reacts to the corporate cancel-by-driver socket event by logging it and calling
 * PingService.handleOnRideCancelledByDriver; the event arguments are not read.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class CorporateCancelByDriverListener implements Emitter.Listener {

    final PingService pingService;

    CorporateCancelByDriverListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Corporate CancelRequestBy Driver");
        pingService.handleOnRideCancelledByDriver();
    }
}
