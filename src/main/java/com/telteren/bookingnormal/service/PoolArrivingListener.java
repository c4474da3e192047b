package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

/**
 * Pool arriving event; the payload is ignored and the shared arriving handling runs.
 */
class PoolArrivingListener implements f.b.c.a_2.a_3 {

    final PingService pingService;

    PoolArrivingListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void a(Object... args) {
        AppLog.log("Pool Socket On Arriving");
        pingService.handleDriverArriving();
    }
}
