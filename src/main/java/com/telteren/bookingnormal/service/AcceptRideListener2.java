package com.telteren.bookingnormal.service;

import app.booking.common.events.DriverCancelledEvent;
import app.booking.common.events.EventBusProvider;
import com.telteren.core.utils.AppLog;

class AcceptRideListener2 implements f.b.c.a_2.a_3 {

    final PingService pingService;

    AcceptRideListener2(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void a(Object... args) {
        // The pending flag is cleared first. The raw payload is then posted unparsed as a
        // DriverCancelledEvent.
        pingService.session.setRequestPending(false);
        AppLog.log("Socket On Accept Ride");
        String responseJson = (String) args[0];
        AppLog.log("Trip Json : " + responseJson);
        DriverCancelledEvent cancelledEvent = new DriverCancelledEvent(responseJson);
        EventBusProvider.getBus().post(cancelledEvent);
    }
}
