package com.telteren.bookingnormal.service;

import app.booking.common.events.DriverArrivedEvent;
import app.booking.common.events.EventBusProvider;
import com.telteren.core.utils.AppLog;

class PoolArrivedListener implements f.b.c.a_2.a_3 {

    final PingService pingService;

    PoolArrivedListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void a(Object... args) {
        // Records the arrival time under "show_update_popup_timestamp" and clears the pending flag
        // before the raw payload is posted.
        pingService.session.putLong("show_update_popup_timestamp", System.currentTimeMillis());
        pingService.session.setRequestPending(false);
        AppLog.log("Pool Socket On Arrived");
        String responseJson = (String) args[0];
        AppLog.log("Trip Json : " + responseJson);
        DriverArrivedEvent arrivedEvent = new DriverArrivedEvent(responseJson);
        EventBusProvider.getBus().post(arrivedEvent);
    }
}
