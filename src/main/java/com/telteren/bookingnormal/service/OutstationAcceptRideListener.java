package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

/**
 * Sends the outstation accept event to the shared accepted handling; args[0] must be the trip
 * payload String.
 */
class OutstationAcceptRideListener implements f.b.c.a_2.a_3 {

    final PingService pingService;

    OutstationAcceptRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void a(Object... args) {
        AppLog.log("Socket On Outstation Accept Ride");
        pingService.handleOnRequestAccepted((String) args[0]);
    }
}
