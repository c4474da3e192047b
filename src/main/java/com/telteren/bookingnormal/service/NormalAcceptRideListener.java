/*
 * Handles the socket event for an accepted ride. It passes the payload to PingService, records
 * that the driver left the queue, then acknowledges "onAccept".
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class NormalAcceptRideListener implements Emitter.Listener {

    final PingService service;

    NormalAcceptRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Accept Ride");
        // args[0] is cast to String. Any other payload throws before the session updates and the
        // acknowledgment.
        service.handleOnRequestAccepted((String) args[0]);
        // Accepting a ride leaves the queue: the leave time is stamped and the queue number reset
        // to "-1" before acknowledging.
        service.session.setLong("queue_enter_or_leave_time", System.currentTimeMillis());
        service.session.setString("queue_number", "-1");
        service.sendAcknowledgment(args, "onAccept");
    }
}
