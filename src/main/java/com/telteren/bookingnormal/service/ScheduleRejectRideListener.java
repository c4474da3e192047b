/*
 * Handles the scheduled reject-ride socket event. It clears the new-request screen flag on the
 * service's session, then posts the raw JSON string as a DriverCancelledEvent on the shared event
 * bus. No acknowledgment is sent back on the socket.
 */
package com.telteren.bookingnormal.service;

import app.databinding.events.DriverCancelledEvent;
import app.booking.common.events.EventBusProvider;
import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class ScheduleRejectRideListener implements Emitter.Listener {

    final PingService pingService;

    ScheduleRejectRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        // The pending flag is cleared first. The raw payload is then posted unparsed as a
        // DriverCancelledEvent.
        pingService.session.setNewRequestScreen(false);
        AppLog.log("Socket On Accept Ride");
        // Requires args[0] to be a String. Any other type throws before the event is posted,
        // though the screen flag is already cleared by then.
        String responseJson = (String) args[0];
        AppLog.log("Trip Json : " + responseJson);
        DriverCancelledEvent cancelledEvent = new DriverCancelledEvent(responseJson);
        EventBusProvider.getBus().post(cancelledEvent);
    }
}
