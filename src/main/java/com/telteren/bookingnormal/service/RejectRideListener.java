/*
 * On a reject-ride socket event, clears the session's new-request-screen flag and passes the first
 * argument, as a String, to the rejected-ride handler. Nothing is logged or acknowledged.
 */
package com.telteren.bookingnormal.service;

import io.socket.emitter.Emitter;

class RejectRideListener implements Emitter.Listener {

    final PingService service;

    RejectRideListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        service.session.setNewRequestScreen(false);
        service.handleOnRejectedRide((String) args[0]);
    }
}
