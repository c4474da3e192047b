/*
 * On socket connection, logs the default country code with the stored driver id and posts a
 * connected event on the shared event bus. It then replays the service's last known position
 * through the service's location-change handler.
 */
package com.telteren.bookingnormal.service;

import android.location.Location;

import app.booking.common.events.EventBusProvider;
import app.driver.events.SocketConnectedEvent;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;
import io.socket.emitter.Emitter;

class ConnectListener implements Emitter.Listener {

    final PingService service;

    ConnectListener(PingService service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        AppLog.debug("Socket Connected : " + AppUtils.defaultCountryCode +
                "-" + service.session.getStringOrEmpty("firebase_driver_id"));
        SocketConnectedEvent socketConnectedEvent = new SocketConnectedEvent("");
        EventBusProvider.getBus().post(socketConnectedEvent);
        // Nothing is replayed until the service has recorded a position.
        if (service.mLatestCurrentLatLng != null) {
            // The Location carries only latitude and longitude; fields such as accuracy and time
            // are left unset.
            Location mCurrentLocation = new Location("LocationONJoin");
            mCurrentLocation.setLatitude(service.mLatestCurrentLatLng.latitude);
            mCurrentLocation.setLongitude(service.mLatestCurrentLatLng.longitude);
            service.onLocationChanged(mCurrentLocation);
        }
    }
}
