/*
 * On an order-picked socket event, sets the session's trip screen to 6, posts an items-picked-up
 * event on the shared bus, and then acknowledges the socket event under "DELonPickup".
 */
package com.telteren.bookingnormal.service;

import app.booking.common.events.EventBusProvider;
import app.booking.driver.events.ItemsPickedUpEvent;
import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class OrderPickedListener implements Emitter.Listener {

    final PingService service;

    OrderPickedListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On Order Picked");
        service.session.setTripScreen(6);
        EventBusProvider.getBus().post(new ItemsPickedUpEvent());
        service.sendAcknowledgment(args, "DELonPickup");
    }
}
