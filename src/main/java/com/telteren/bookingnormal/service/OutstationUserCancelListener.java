package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

class OutstationUserCancelListener implements f.b.c.a_2.a_3 {

    final PingService service;

    OutstationUserCancelListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        AppLog.debug("Socket On Outstation CancelRequestBy User : " + args[0]);
        // Handled exactly like a regular user cancel, passing the whole argument array, with no
        // acknowledgment.
        service.handleOnRideCancelledByUser(args);
    }
}
