/*
 * Map-ready callback for the live tasks screen. It styles and configures the map, stores it on the
 * activity and loads the order details. It turns on the my-location layer only when location
 * permission is held.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;

import app.base.R;

import com.telteren.core.utils.AppLog;

class FoodLiveTasksMapReadyCallback implements OnMapReadyCallback {
    final FoodLiveTasksActivity activity;

    FoodLiveTasksMapReadyCallback(FoodLiveTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // setMapStyle returns false when the raw style cannot be applied. The map then keeps its
        // default look, so only a log line is written.
        boolean success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style)
        );
        if (!success) AppLog.log("Style parsing failed.");

        // The map is assigned before loadOrderDetails and the later calls, so code that reads
        // activity.googleMap finds the ready map.
        activity.googleMap = googleMap;
        activity.googleMap.setTrafficEnabled(false);
        activity.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Zoom buttons, the my-location button, the compass, rotate and tilt gestures and the
        // indoor picker are turned off; other gestures keep their defaults.
        activity.googleMap.getUiSettings().setZoomControlsEnabled(false);
        activity.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        activity.googleMap.getUiSettings().setCompassEnabled(false);
        activity.googleMap.getUiSettings().setRotateGesturesEnabled(false);
        activity.googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        activity.googleMap.getUiSettings().setTiltGesturesEnabled(false);
        // This runs before the permission check, so order details load even when location
        // permission is missing.
        activity.loadOrderDetails();

        // Either fine or coarse permission is enough. setMyLocationEnabled throws a
        // SecurityException when neither is granted, which is why the method returns early.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.googleMap.setMyLocationEnabled(true);
    }
}
