/*
 * Receives the server's acknowledgement of an emitted socket message and routes it to the matching
 * PingService handler. The ack payload is read as three values: a success flag, the name of the
 * acknowledged event, and a JSON string passed to the handlers that take one.
 */
package com.telteren.bookingnormal.service;

import com.telteren.core.utils.AppLog;
import io.socket.client.Ack;

class CallbackAckListener implements Ack {

    final PingService pingService;

    CallbackAckListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Callback Acknowledged");
        // Fewer than three arguments, a non-Boolean first argument or a false flag all drop the
        // acknowledgement silently.
        if (args != null && args.length > 2 && args[0] instanceof Boolean) {
            if ((boolean)args[0]) {
                if (args[1] instanceof String && args[2] instanceof String) {
                    // A name outside these seven, such as "onCancel", has no effect. The arriving,
                    // arrived and driver-cancel handlers ignore args[2].
                    switch ((String)args[1]) {
                        case "onReject":
                            pingService.handleOnRejectedRide((String) args[2]);
                            break;
                        case "onAccept":
                            pingService.handleOnRequestAccepted((String) args[2]);
                            break;
                        case "onArriving":
                            pingService.handleDriverArriving();
                            break;
                        case "onArrived":
                            pingService.handleDriverArrived();
                            break;
                        case "onStart":
                            pingService.handleOnStartRide((String) args[2]);
                            break;
                        case "onEnd":
                            pingService.handleOnEndRide((String) args[2]);
                            break;
                        case "onDriverCancel":
                            pingService.handleOnRideCancelledByDriver();
                            break;
                    }
                }
            }
        }
    }
}
