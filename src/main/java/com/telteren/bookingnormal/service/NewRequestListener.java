/*
 * On a new-request socket event, logs the JSON payload and acknowledges under "DELonOrder" before
 * handing the payload to the service's new-request handler, so the acknowledgment is sent even if
 * handling throws.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class NewRequestListener implements Emitter.Listener {

    final PingService service;

    NewRequestListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On New Request");
        String reqJson = (String) args[0];
        AppLog.debug("Request Json : " + reqJson);
        service.sendAcknowledgment(args, "DELonOrder");
        service.handleOnNewRequest(reqJson);
    }
}
