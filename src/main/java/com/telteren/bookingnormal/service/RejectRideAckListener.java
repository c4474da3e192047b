/*
 * On a reject-ride socket event, sets the session's trip screen to -1 and acknowledges under
 * "DELonReject". It then passes the first argument, as a String, to the service's rejected-ride
 * handler.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class RejectRideAckListener implements Emitter.Listener {

    final PingService service;

    RejectRideAckListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On Reject Ride");
        service.session.setTripScreen(-1);
        service.sendAcknowledgment(args, "DELonReject");
        service.handleOnRejectedRide((String) args[0]);
    }
}
