/*
 * Handles a shuttle arrival socket event. The raw JSON is first posted as a ShuttleArrivedEvent,
 * then the next_stop object is parsed with Gson into a stop location. When that location has no
 * route id, the stop list screen opens at the PingService's last known position, if it has one,
 * and the session's shuttle trip id is reset to "-1".
 */
package com.telteren.bookingnormal.service;

import app.booking.common.events.EventBusProvider;
import app.booking.common.events.ShuttleArrivedEvent;
import com.telteren.bookingnormal.ui.activities.shuttle.ShuttleRouteStopsActivity;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.utils.AppLog;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;
import io.socket.emitter.Emitter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

class ShuttleArrivedListener implements Emitter.Listener {

    final PingService pingService;

    ShuttleArrivedListener(PingService pingService){
        this.pingService = pingService;
    }

    @Override
    public void call(Object... args) {
        AppLog.log("Socket On Shuttle On Arrived");
        String responseJson = (String) args[0];
        AppLog.log("Request Json : " + responseJson);
        // Posted before any parsing, so subscribers get the event even when the payload turns out
        // to be malformed below.
        ShuttleArrivedEvent shuttleArrivedEvent = new ShuttleArrivedEvent(responseJson);
        EventBusProvider.getBus().post(shuttleArrivedEvent);
        try {
            JSONObject responseJsonObject = new JSONObject(responseJson);
            // getJSONObject throws when next_stop is absent or not an object. The exception is
            // printed and both the screen start and the trip id reset are skipped.
            JSONObject nextStopLocationJsonObject = responseJsonObject.getJSONObject("next_stop");
            Gson gson = new Gson();
            Type type = new TypeToken<RouteDetailModel.Stop.Location>(){}.getType();
            // The object is serialised back to a string so Gson can map it onto the typed location
            // model; the TypeToken supplies the target type.
            RouteDetailModel.Stop.Location nextStopLocation = gson.fromJson(nextStopLocationJsonObject.toString(), type);
            // With no next stop or no route id, the stop list opens at the last known position,
            // but only if one is known; the shuttle trip id is reset to "-1" either way.
            if (nextStopLocation == null || nextStopLocation.getRouteId() == null) {
                if (pingService.mLatestCurrentLatLng != null)
                    ShuttleRouteStopsActivity.start(pingService, pingService.session.getShuttleTripId(),
                            pingService.mLatestCurrentLatLng.latitude, pingService.mLatestCurrentLatLng.longitude);
                pingService.session.setShuttleTripId("-1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
