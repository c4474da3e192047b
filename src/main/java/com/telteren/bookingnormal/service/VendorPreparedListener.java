/*
 * Handles the vendor-prepared socket event for food delivery. It logs the request JSON, which is
 * not otherwise read, and posts an empty VendorPreparedEvent so open screens can refresh. It then
 * acknowledges the event as "DELonVendorPrepared" and raises an order-ready notification that
 * opens FoodLiveTasksActivity.
 */
package com.telteren.bookingnormal.service;

import android.content.Intent;

import app.databinding.StringRes;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.VendorPreparedEvent;

import com.telteren.bookingnormal.ui.activities.fooddelivery.FoodLiveTasksActivity;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;

import io.socket.emitter.Emitter;

class VendorPreparedListener implements Emitter.Listener {

    final PingService service;

    VendorPreparedListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket Vendor Prepared Request");
        String jsonResponse = (String) args[0];
        AppLog.log("Request Json : " + jsonResponse);
        EventBusProvider.getBus().post(new VendorPreparedEvent());
        service.sendAcknowledgment(args, "DELonVendorPrepared");
        // The texts come from string resources, order_is_ready then app_name, and
        // ApiRequest.fallbackActivity is handed on with the intent.
        service.sendNotification(service.getApplicationContext(), service.getString(StringRes.order_is_ready), service.getString(StringRes.app_name), new Intent(service.getApplicationContext(), FoodLiveTasksActivity.class), ApiRequest.fallbackActivity);
    }
}
