package com.telteren.bookingnormal.service;

import app.booking.common.events.EventBusProvider;
import app.booking.common.events.QueueNumberEvent;
import com.telteren.core.utils.AppLog;

class QueueNumberListener implements f.b.c.a_2.a_3 {

    final PingService pingService;

    QueueNumberListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void a(Object... args) {
        // args[0] is logged as is, but it is cast to String for the event, so a non-String payload
        // throws here.
        AppLog.log("QueueNumberReceived : " + args[0]);
        QueueNumberEvent queueNumberEvent = new QueueNumberEvent((String) args[0]);
        EventBusProvider.getBus().post(queueNumberEvent);
    }
}
