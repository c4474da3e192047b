package com.telteren.bookingnormal.service;

import app.databinding.events.DriverArrivingEvent;
import app.booking.common.events.EventBusProvider;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class LogoutCallback implements ApiCallback {

    final PingService service;

    LogoutCallback(PingService service) {
        this.service = service;
    }

    @Override
    public void onStart() {
        // Not required
    }

    @Override
    public void onSuccess(int responseCode, JSONObject jsonObject) {
        // The arriving report (PingService.apiArrivingTrip) succeeded: the arrival at the pickup is
        // recorded (the clear methods drop it) and the empty arriving event is posted.
        service.session.setBoolean("isArrivedAtPickup", true);
        DriverArrivingEvent event = new DriverArrivingEvent("");
        EventBusProvider.getBus().post(event);
    }

    @Override
    public void onError(int responseCode, String error) {
        // Not required
    }
}
