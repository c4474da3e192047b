/*
 * Logs the outstation arriving socket event and calls PingService.handleDriverArriving without
 * reading the payload, as the acknowledgement path does for onArriving.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class OutstationArrivingListener implements Emitter.Listener {

    final PingService pingService;

    OutstationArrivingListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Outstation Arriving");
        pingService.handleDriverArriving();
    }
}
