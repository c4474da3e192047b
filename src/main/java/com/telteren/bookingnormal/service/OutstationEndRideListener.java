package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

class OutstationEndRideListener implements f.b.c.a_2.a_3 {

    final PingService service;

    OutstationEndRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        AppLog.debug("Socket On Outstation End Ride");
        // Same as EndRideListener: args[0] must be a String or this throws.
        service.handleOnEndRide((String) args[0]);
    }
}
