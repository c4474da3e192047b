/*
 * Handles a shuttle-start socket event. It first posts the raw payload on the shared bus, then
 * parses the "next_stop" object as a route stop location. When that stop has a route id, its route
 * id, stop id, coordinates and status are saved to the session. Otherwise, the route-stops screen
 * opens for the stored shuttle trip id at the last known position, and the stored trip id is reset
 * to "-1".
 */
package com.telteren.bookingnormal.service;

import com.telteren.bookingnormal.ui.activities.shuttle.ShuttleRouteStopsActivity;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.utils.AppLog;

import app.booking.common.events.EventBusProvider;
import com.driver.app.events.ShuttleStartEvent;

import org.json.JSONException;
import org.json.JSONObject;
import io.socket.emitter.Emitter;
import com.google.gson.Gson;

class ShuttleStartListener implements Emitter.Listener {

    final PingService service;

    ShuttleStartListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket On Shuttle On Start");
        String reqJson = (String) args[0];
        AppLog.debug("Trip Json : " + reqJson);
        ShuttleStartEvent event = new ShuttleStartEvent(reqJson);
        EventBusProvider.getBus().post(event);
        try {
            JSONObject jsonObject = new JSONObject(reqJson);
            StopLocationTypeToken rideTypeToken = new StopLocationTypeToken(this);
            RouteDetailModel.Stop.Location rideDetailModel = new Gson()
                    .fromJson(jsonObject.getJSONObject("next_stop").toString(), rideTypeToken.getType());
            if (rideDetailModel != null && rideDetailModel.getRouteId() != null) {
                service.session.setShuttleRouteId(rideDetailModel.getRouteId());
                service.session.setShuttleStopId(rideDetailModel.getRouteLocationId());
                service.session.setShuttleStopLat(String.valueOf(rideDetailModel.getLatitude()));
                service.session.setShuttleStopLng(String.valueOf(rideDetailModel.getLongitude()));
                service.session.setShuttleStopStatus(rideDetailModel.getStatus());
            } else {
                // The screen is started before the reset, so it receives the old trip id. With no
                // known position, the screen is skipped but the reset still happens.
                if (service.mLatestCurrentLatLng != null)
                    ShuttleRouteStopsActivity.start(service, service.session.getShuttleTripId(),
                            service.mLatestCurrentLatLng.latitude, service.mLatestCurrentLatLng.longitude);
                service.session.setShuttleTripId("-1");
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
