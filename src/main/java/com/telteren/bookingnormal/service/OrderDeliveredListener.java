package com.telteren.bookingnormal.service;

import com.driver.app.events.EventBusProvider;
import com.driver.app.events.OrderDeliveredEvent;
import com.telteren.core.utils.AppLog;

class OrderDeliveredListener implements f.b.c.a_2.a_3 {

    final PingService service;

    OrderDeliveredListener(PingService service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        AppLog.debug("Socket On Order Delivered");
        // Trip data is cleared before the event is posted, and the acknowledgment is sent last.
        service.session.clearTripData();
        EventBusProvider.getBus().post(new OrderDeliveredEvent());
        service.sendAcknowledgment(args, "DELonDeliver");
    }
}
