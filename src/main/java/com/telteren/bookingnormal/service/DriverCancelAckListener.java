package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

class DriverCancelAckListener implements f.b.c.a_2.a_3 {

    final PingService service;

    DriverCancelAckListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        AppLog.debug("Socket On CancelRequestBy Driver");
        // The acknowledgment goes out before handling, so it is sent even if the handler throws.
        service.sendAcknowledgment(args, "DELonDriverCancel");
        service.handleOnRideCancelledByDriver();
    }
}
