/*
 * Logs the pool arriving socket event and calls PingService.handleDriverArriving without reading
 * the payload.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class PoolArrivingListener implements Emitter.Listener {

    final PingService pingService;

    PoolArrivingListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Pool Socket On Arriving");
        pingService.handleDriverArriving();
    }
}
