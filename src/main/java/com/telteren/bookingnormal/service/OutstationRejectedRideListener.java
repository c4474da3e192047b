package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

/**
 * Sends the outstation reject event to the shared rejected-ride handling, with the payload String
 * in args[0].
 */
class OutstationRejectedRideListener implements f.b.c.a_2.a_3 {

    final PingService pingService;

    OutstationRejectedRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void a(Object... args) {
        AppLog.log("Socket On Outstation Rejected Ride");
        pingService.handleOnRejectedRide((String) args[0]);
    }
}
