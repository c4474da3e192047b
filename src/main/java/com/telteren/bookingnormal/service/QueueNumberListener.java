/*
 * Relays a queue-number socket message to the event bus as a QueueNumberEvent built from the first
 * argument cast to a String. Unlike the queue-enter reply, it stores nothing in the session.
 */
package com.telteren.bookingnormal.service;

import app.booking.common.events.EventBusProvider;
import app.driver.main.events.QueueNumberEvent;
import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class QueueNumberListener implements Emitter.Listener {

    final PingService pingService;

    QueueNumberListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("QueueNumberReceived : " + args[0]);
        QueueNumberEvent queueNumberEvent = new QueueNumberEvent((String) args[0]);
        EventBusProvider.getBus().post(queueNumberEvent);
    }
}
