package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

/**
 * The corporate reject event goes to the shared rejected-ride handling, with args[0] as the
 * payload String.
 */
class CorporateRejectedRideListener implements f.b.c.a_2.a_3 {

    final PingService pingService;

    CorporateRejectedRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void a(Object... args) {
        AppLog.log("Socket On Corporate Rejected Ride");
        pingService.handleOnRejectedRide((String) args[0]);
    }
}
