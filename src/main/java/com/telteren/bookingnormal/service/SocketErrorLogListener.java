/*
 * Logs a socket error event with its first argument and takes no other action; the service is held
 * but not called.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class SocketErrorLogListener implements Emitter.Listener {

    final PingService service;

    SocketErrorLogListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket Error : " + args[0]);
    }
}
