package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

class DriverCancelListener implements f.b.c.a_2.a_3 {

    final PingService service;

    DriverCancelListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        AppLog.debug("Socket On CancelRequestBy Driver");
        // Same handling as DriverCancelAckListener, but no acknowledgment is sent for this event.
        service.handleOnRideCancelledByDriver();
    }
}
