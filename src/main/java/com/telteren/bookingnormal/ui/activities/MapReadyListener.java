/*
 * Sets up the trip screen's map once it is ready. It applies the raw style and stores the map on
 * the owner, then turns off traffic, zoom, compass, rotate and tilt. It also loads the current
 * trip status and shows the my-location layer when a location permission is granted.
 */
package com.telteren.bookingnormal.ui.activities;

import android.Manifest;

import androidx.core.content.ContextCompat;

import app.driver.main.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.telteren.core.utils.AppLog;

class MapReadyListener
        implements OnMapReadyCallback {
    final TripActivityBase owner;

    MapReadyListener(TripActivityBase b) {
        owner = b;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A style that fails to parse is only logged, and the rest of the setup still runs.
        if (!googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(owner, R.raw.map_style))) {
            AppLog.log("Style parsing failed.");
        }
        owner.googleMap = googleMap;
        owner.googleMap.setTrafficEnabled(false);
        owner.googleMap.setMapType(1);
        owner.googleMap.getUiSettings().setZoomControlsEnabled(false);
        owner.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        owner.googleMap.getUiSettings().setCompassEnabled(false);
        owner.googleMap.getUiSettings().setRotateGesturesEnabled(false);
        owner.googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        owner.googleMap.getUiSettings().setTiltGesturesEnabled(false);
        // Called after googleMap is assigned, with the trip id read from the owner's preferences.
        owner.onTripStatusChanged(owner.preferences.getTripId());
        // Either fine or coarse permission is enough here; 0 is PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(owner, Manifest.permission.ACCESS_FINE_LOCATION) == 0 || ContextCompat.checkSelfPermission(owner, Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
            owner.googleMap.setMyLocationEnabled(true);
        }
    }
}
