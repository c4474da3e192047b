package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

class AcceptRideListener implements f.b.c.a_2.a_3 {

    final PingService service;

    AcceptRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        AppLog.debug("Socket On Accept Ride");
        // args[0] is passed as is; AcceptRideAckListener instead unwraps its details object.
        service.handleOnRequestAccepted((String) args[0]);
    }
}
