package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

/**
 * Outstation arrived event; the payload is not read, only the shared arrived handling runs.
 */
class OutstationArrivedListener implements f.b.c.a_2.a_3 {

    final PingService pingService;

    OutstationArrivedListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void a(Object... args) {
        AppLog.log("Socket On Outstation Arrived");
        pingService.handleDriverArrived();
    }
}
