/*
 * Handles a vendor-rejected order socket event. It logs the payload, clears the session's ride
 * data, posts a vendor-rejected event on the shared bus, and acknowledges under
 * "DELonVendorReject". It then sends a notification whose title is the app name, whose text is the
 * order-cancelled-by-customer string, and whose target is MainActivity. No fallback activity is
 * passed here.
 */
package com.telteren.bookingnormal.service;

import android.content.Intent;

import app.databinding.StringRes;
import app.booking.common.events.EventBusProvider;
import app.booking.driver.events.VendorRejectedEvent;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.utils.AppLog;
import io.socket.emitter.Emitter;

class VendorRejectListener implements Emitter.Listener {

    final PingService service;

    VendorRejectListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket Vendor Rejected Request");
        AppLog.debug("Request Json : " + (String) args[0]);
        service.session.clearRideData();
        EventBusProvider.getBus().post(new VendorRejectedEvent());
        service.sendAcknowledgment(args, "DELonVendorReject");
        service.sendNotification(service.getApplicationContext(),
                service.getString(StringRes.order_cancelled_by_customer),
                service.getString(StringRes.app_name),
                new Intent(service.getApplicationContext(), MainActivity.class));
    }
}
