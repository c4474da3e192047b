/*
 * Handles a pool end-ride socket event by clearing the session's new-request-screen flag and
 * posting the raw trip JSON as a RideCompletedEvent. Unlike the corporate end-ride listener, it
 * does not go through PingService.handleOnEndRide.
 */
package com.telteren.bookingnormal.service;

import app.booking.common.events.EventBusProvider;
import app.databinding.events.RideCompletedEvent;
import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class PoolEndRideListener implements Emitter.Listener {

    final PingService pingService;

    PoolEndRideListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        pingService.session.setNewRequestScreen(false);
        AppLog.log("Pool Socket On End Ride");
        String responseJson = (String) args[0];
        AppLog.log("Trip Json : " + responseJson);
        RideCompletedEvent completedEvent = new RideCompletedEvent(responseJson);
        EventBusProvider.getBus().post(completedEvent);
    }
}
