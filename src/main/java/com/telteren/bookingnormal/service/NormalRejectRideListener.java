/*
 * Socket.IO listener for the reject-ride event. It logs the event, passes the first argument as a
 * String to PingService.handleOnRejectedRide, then acknowledges with the "onReject" tag.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class NormalRejectRideListener implements Emitter.Listener {

    final PingService service;

    NormalRejectRideListener(PingService service) {
        this.service = service;
    }

    /**
     * Expects at least one argument, and the first must be a String. Otherwise the index or the
     * cast throws before anything is handled.
     */
    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Reject Ride");
        // args[0] carries the rejection payload; the "onReject" acknowledgment is skipped if
        // handling throws.
        service.handleOnRejectedRide((String) args[0]);
        service.sendAcknowledgment(args, "onReject");
    }
}
