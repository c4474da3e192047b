/*
 * Handles an accept-ride socket event whose first argument is a JSON string. It unwraps the
 * "details" object, passes it as text to the service's accepted-ride handler, and then
 * acknowledges the event.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;

import org.json.JSONObject;
import io.socket.emitter.Emitter;

class AcceptRideAckListener implements Emitter.Listener {

    final PingService service;

    AcceptRideAckListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On Accept Ride");
        String reqJson = (String) args[0];
        try {
            JSONObject json = new JSONObject(reqJson);
            // If "details" is missing, optJSONObject yields null and toString throws; the catch
            // below only logs that.
            service.handleOnRequestAccepted(json.optJSONObject("details").toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so the acknowledgment is sent even when parsing or
        // handling fails.
        service.sendAcknowledgment(args, "DELonAccept");
    }
}
