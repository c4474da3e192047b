package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

/**
 * Corporate driver-cancel event; the payload is unused and the shared driver-cancel handling runs.
 */
class CorporateCancelByDriverListener implements f.b.c.a_2.a_3 {

    final PingService pingService;

    CorporateCancelByDriverListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void a(Object... args) {
        AppLog.log("Socket On Corporate CancelRequestBy Driver");
        pingService.handleOnRideCancelledByDriver();
    }
}
