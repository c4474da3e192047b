package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

/**
 * A pool cancelled ride goes to the shared rejected-ride handling, not to the cancel handling.
 */
class PoolCancelledRideListener implements f.b.c.a_2.a_3 {

    final PingService pingService;

    PoolCancelledRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void a(Object... args) {
        AppLog.log("Pool Socket On Cancelled Ride");
        pingService.handleOnRejectedRide((String) args[0]);
    }
}
