/*
 * Handles a pool driver-arrived socket event. It stamps show_update_popup_timestamp with the
 * current time, clears the new-request-screen flag and posts the raw trip JSON as a
 * DriverArrivedEvent.
 */
package com.telteren.bookingnormal.service;

import app.databinding.events.DriverArrivedEvent;
import app.booking.common.events.EventBusProvider;
import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class PoolArrivedListener implements Emitter.Listener {

    final PingService pingService;

    PoolArrivedListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        // Stored before the post, so the timestamp is already in the session when the event is
        // dispatched.
        pingService.session.setLong("show_update_popup_timestamp", System.currentTimeMillis());
        pingService.session.setNewRequestScreen(false);
        AppLog.log("Pool Socket On Arrived");
        String responseJson = (String) args[0];
        AppLog.log("Trip Json : " + responseJson);
        DriverArrivedEvent arrivedEvent = new DriverArrivedEvent(responseJson);
        EventBusProvider.getBus().post(arrivedEvent);
    }
}
