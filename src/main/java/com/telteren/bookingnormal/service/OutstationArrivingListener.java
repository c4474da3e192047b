package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

/**
 * Outstation arriving event; the payload is ignored and the shared arriving handling runs.
 */
class OutstationArrivingListener implements f.b.c.a_2.a_3 {

    final PingService pingService;

    OutstationArrivingListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void a(Object... args) {
        AppLog.log("Socket On Outstation Arriving");
        pingService.handleDriverArriving();
    }
}
