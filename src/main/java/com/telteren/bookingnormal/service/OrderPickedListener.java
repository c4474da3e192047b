package com.telteren.bookingnormal.service;

import com.driver.app.events.EventBusProvider;
import com.driver.app.events.OrderPickedEvent;
import com.telteren.core.utils.AppLog;

class OrderPickedListener implements f.b.c.a_2.a_3 {

    final PingService service;

    OrderPickedListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        AppLog.debug("Socket On Order Picked");
        // The trip screen is set to 6 before the event is posted, so subscribers read the updated
        // value.
        service.session.setTripScreen(6);
        EventBusProvider.getBus().post(new OrderPickedEvent());
        service.sendAcknowledgment(args, "DELonPickup");
    }
}
