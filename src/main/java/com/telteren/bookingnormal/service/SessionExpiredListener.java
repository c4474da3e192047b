/*
 * Handles the socket session-expired event by logging it and having the service clear the screen
 * stack and move to login.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class SessionExpiredListener implements Emitter.Listener {

    final PingService service;

    SessionExpiredListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket Session Expired");
        service.clearStackAndMoveLogin();
    }
}
