package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

class StartRideListener implements f.b.c.a_2.a_3 {

    final PingService service;

    StartRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        AppLog.debug("Socket On Start Ride");
        // args[0] must be a String payload; an empty array or another type throws here.
        service.handleOnStartRide((String) args[0]);
    }
}
