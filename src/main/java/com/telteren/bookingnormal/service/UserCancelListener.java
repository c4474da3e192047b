package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

class UserCancelListener implements f.b.c.a_2.a_3 {

    final PingService service;

    UserCancelListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        AppLog.debug("Socket On CancelRequestBy User : " + args[0]);
        // The whole argument array is passed on; no acknowledgment is sent for this event.
        service.handleOnRideCancelledByUser(args);
    }
}
