package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

class DisconnectListener implements f.b.c.a_2.a_3 {

    final PingService service;

    DisconnectListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        AppLog.debug("Socket Dis-Connected");
        // Wakes the screen only for a logged-in driver who is online; any failure is logged and
        // kept out of the socket callback.
        try {
            if (service.session.isLoggedIn()) {
                if (service.session.isOnline()) {
                    service.wakeScreenIfOff();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
