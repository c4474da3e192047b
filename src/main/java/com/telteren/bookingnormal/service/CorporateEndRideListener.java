package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

/**
 * The corporate end-ride event goes to the shared end-ride handling, with args[0] as the payload.
 */
class CorporateEndRideListener implements f.b.c.a_2.a_3 {

    final PingService pingService;

    CorporateEndRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void a(Object... args) {
        AppLog.log("Socket On Corporate End Ride");
        pingService.handleOnEndRide((String) args[0]);
    }
}
