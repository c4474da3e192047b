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
        // Only success clears the logged-in flag, so an error leaves the session logged in. The
        // empty arriving event is posted after the flag changes.
        service.session.setBoolean("is_logged_in", false);
        DriverArrivingEvent event = new DriverArrivingEvent("");
        EventBusProvider.getBus().post(event);
    }

    @Override
    public void onError(int responseCode, String error) {
        // Not required
    }
}
