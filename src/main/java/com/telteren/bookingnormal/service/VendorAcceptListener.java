/*
 * Handles a vendor-accepted order socket event. It logs the payload, posts a vendor-accepted event
 * on the shared bus, acknowledges under "DELonVendorAccept", and shows a notification. The
 * notification uses the order-accepted string as its text and the app name as its title, opens the
 * live food tasks screen, and is given ApiRequest.fallbackActivity as a further argument. The
 * payload itself is only logged.
 */
package com.telteren.bookingnormal.service;

import android.content.Intent;

import app.databinding.StringRes;
import app.booking.common.events.EventBusProvider;
import com.driver.app.events.VendorAcceptedEvent;
import com.telteren.bookingnormal.ui.activities.fooddelivery.FoodLiveTasksActivity;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class VendorAcceptListener implements Emitter.Listener {

    final PingService service;

    VendorAcceptListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket Vendor Request Accepted");
        AppLog.debug("Request Json : " + (String) args[0]);
        EventBusProvider.getBus().post(new VendorAcceptedEvent());
        service.sendAcknowledgment(args, "DELonVendorAccept");
        service.sendNotification(service.getApplicationContext(),
                service.getString(StringRes.order_accepted_by_vendor),
                service.getString(StringRes.app_name),
                new Intent(service.getApplicationContext(), FoodLiveTasksActivity.class),
                ApiRequest.fallbackActivity);
    }
}
