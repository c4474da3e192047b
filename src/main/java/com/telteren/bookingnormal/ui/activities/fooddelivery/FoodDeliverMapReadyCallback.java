/*
 * Sets up the delivery map once it is ready. It applies a style from a raw resource, stores the
 * map on the activity and turns off traffic and most controls and gestures. It then centers on the
 * current location, fetches the order details, and enables the my-location layer when a location
 * permission is held.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.telteren.core.utils.AppLog;

import app.databinding.RawRes;

class FoodDeliverMapReadyCallback implements OnMapReadyCallback {
    final FoodDeliverActivity activity;
    FoodDeliverMapReadyCallback(FoodDeliverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(activity, RawRes.map_style);

        // setMapStyle returns false when the style cannot be parsed. The map then keeps its
        // default look and the failure is only logged.
        boolean success = googleMap.setMapStyle(mapStyleOptions);
        if (!success) {
            AppLog.error("Style parsing failed.");
        }

        // The map is stored before the activity calls below, so they run with it already set.
        activity.map = googleMap;
        activity.map.setTrafficEnabled(false);
        activity.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        activity.map.getUiSettings().setZoomControlsEnabled(false);
        activity.map.getUiSettings().setMyLocationButtonEnabled(false);
        activity.map.getUiSettings().setCompassEnabled(false);
        activity.map.getUiSettings().setRotateGesturesEnabled(false);
        activity.map.getUiSettings().setIndoorLevelPickerEnabled(false);
        activity.map.getUiSettings().setTiltGesturesEnabled(false);

        activity.centerOnCurrentLocation();
        activity.fetchOrderDetails();

        // Either fine or coarse permission is enough. Without one, setMyLocationEnabled throws a
        // SecurityException, so the layer is left off.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            activity.map.setMyLocationEnabled(true);
        }
    }
}
