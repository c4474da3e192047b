package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

/**
 * Sends the outstation start-ride event to the shared start-ride handling; args[0] must be the
 * payload String.
 */
class OutstationStartRideListener implements f.b.c.a_2.a_3 {

    final PingService pingService;

    OutstationStartRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void a(Object... args) {
        AppLog.log("Socket On Outstation Start Ride");
        pingService.handleOnStartRide((String) args[0]);
    }
}
