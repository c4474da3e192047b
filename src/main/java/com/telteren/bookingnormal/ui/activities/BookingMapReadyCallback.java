/*
 * Sets up the trip screen's map once the map is ready. It applies the bundled style, stores the
 * map on the owning activity, and turns off traffic and most built-in controls and gestures. It
 * then shows the stored trip id as a message. The my-location layer is switched on only when a
 * location permission is held.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.shared.res.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.telteren.core.utils.AppLog;

class BookingMapReadyCallback implements OnMapReadyCallback {
    final BaseTripActivity owner;

    BookingMapReadyCallback(BaseTripActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // If the style fails to parse, the error is only logged and setup continues with the
        // default map look.
        boolean success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(owner, R.raw.map_style));
        if (!success) {
            AppLog.logError("Style parsing failed.");
        }
        // The map is stored on the owner first, and every later setup call goes through that
        // stored field.
        owner.map = googleMap;
        owner.map.setTrafficEnabled(false);
        owner.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        owner.map.getUiSettings().setZoomControlsEnabled(false);
        owner.map.getUiSettings().setMapToolbarEnabled(false);
        owner.map.getUiSettings().setMyLocationButtonEnabled(false);
        owner.map.getUiSettings().setCompassEnabled(false);
        owner.map.getUiSettings().setRotateGesturesEnabled(false);
        owner.map.getUiSettings().setIndoorLevelPickerEnabled(false);
        owner.map.getUiSettings().setTiltGesturesEnabled(false);

        // Loads the trip detail once the map is ready.
        owner.showMessage(String.valueOf(owner.preferences.getTripId()));

        // Holding either the fine or the coarse permission is enough. With neither, the method
        // returns early, and the settings already applied above stay in place.
        if (ContextCompat.checkSelfPermission(owner, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(owner, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        owner.map.setMyLocationEnabled(true);
    }
}
