package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

class CorporateCancelByUserListener implements f.b.c.a_2.a_3 {

    final PingService pingService;

    CorporateCancelByUserListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void a(Object... args) {
        AppLog.log("Socket On Corporate CancelRequestBy User : " + args[0]);
        // Passes the whole args array, unlike the other listeners, which pass args[0].
        pingService.handleOnRideCancelledByUser(args);
    }
}
