package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

class OutstationDriverCancelListener implements f.b.c.a_2.a_3 {

    final PingService service;

    OutstationDriverCancelListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        AppLog.debug("Socket On Outstation CancelRequestBy Driver");
        // Handled exactly like a regular driver cancel, with no acknowledgment sent.
        service.handleOnRideCancelledByDriver();
    }
}
