package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

/**
 * The corporate start-ride event goes to the shared start-ride handling, with args[0] as the
 * payload.
 */
class CorporateStartRideListener implements f.b.c.a_2.a_3 {

    final PingService pingService;

    CorporateStartRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void a(Object... args) {
        AppLog.log("Socket On Corporate Start Ride");
        pingService.handleOnStartRide((String) args[0]);
    }
}
