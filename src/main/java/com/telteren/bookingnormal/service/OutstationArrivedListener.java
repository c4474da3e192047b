/*
 * Logs the outstation arrived socket event and calls PingService.handleDriverArrived without
 * reading the payload, the same call the acknowledgement path makes for onArrived.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class OutstationArrivedListener implements Emitter.Listener {

    final PingService pingService;

    OutstationArrivedListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Outstation Arrived");
        pingService.handleDriverArrived();
    }
}
