/*
 * On an order-delivered socket event, clears the session's ride data, posts an items-delivered
 * event on the shared bus, and then acknowledges under "DELonDeliver". The arguments are used only
 * for the acknowledgment.
 */
package com.telteren.bookingnormal.service;

import app.booking.common.events.EventBusProvider;
import app.databinding.events.ItemsDeliveredEvent;
import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class OrderDeliveredListener implements Emitter.Listener {

    final PingService service;

    OrderDeliveredListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On Order Delivered");
        service.session.clearRideData();
        EventBusProvider.getBus().post(new ItemsDeliveredEvent());
        service.sendAcknowledgment(args, "DELonDeliver");
    }
}
