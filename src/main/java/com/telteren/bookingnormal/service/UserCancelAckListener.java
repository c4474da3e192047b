package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

class UserCancelAckListener implements f.b.c.a_2.a_3 {

    final PingService service;

    UserCancelAckListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        AppLog.debug("Socket On CancelRequestBy User : " + args[0]);
        // Acknowledged first, so the acknowledgment is sent even if handling the cancel throws.
        service.sendAcknowledgment(args, "DELonUserCancel");
        service.handleOnRideCancelledByUser(args);
    }
}
