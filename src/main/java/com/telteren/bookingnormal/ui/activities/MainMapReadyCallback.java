/*
 * Sets up the main screen's map once it is ready, but only if the activity is not finishing. It
 * applies the bundled style, stores the map on the activity, and disables traffic and most
 * controls and gestures. It then requests the current location and enables the my-location layer
 * when a location permission is held.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.shared.res.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.telteren.core.utils.AppLog;

class MainMapReadyCallback implements OnMapReadyCallback {
    final MainActivity activity;

    MainMapReadyCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A finishing activity gets no setup at all, so its googleMap field is left as it was.
        if (!activity.isFinishing()) {
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style));
            if (!success) {
                AppLog.logError("Style parsing failed.");
            }
            activity.googleMap = googleMap;
            activity.googleMap.setTrafficEnabled(false);
            activity.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            activity.googleMap.getUiSettings().setZoomControlsEnabled(false);
            activity.googleMap.getUiSettings().setMapToolbarEnabled(false);
            activity.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            activity.googleMap.getUiSettings().setCompassEnabled(false);
            activity.googleMap.getUiSettings().setRotateGesturesEnabled(false);
            activity.googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
            activity.googleMap.getUiSettings().setTiltGesturesEnabled(false);
            // This call runs before the permission check, so it happens even without permission.
            // The check below only controls the my-location layer.
            activity.requestCurrentLocation();
            // Holding either permission is enough. setMyLocationEnabled throws a SecurityException
            // without one, so the method returns early.
            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            activity.googleMap.setMyLocationEnabled(true);
        }
    }
}
