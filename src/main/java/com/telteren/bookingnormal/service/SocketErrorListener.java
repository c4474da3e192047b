/*
 * Handles a socket error by logging the first argument and passing its String.valueOf text, "null"
 * when absent, to the service's error handler.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class SocketErrorListener implements Emitter.Listener {

    final PingService service;

    SocketErrorListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Error : " + args[0]);
        service.onSocketError(String.valueOf(args[0]));
    }
}
