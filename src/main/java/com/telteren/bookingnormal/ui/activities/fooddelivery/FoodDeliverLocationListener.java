/*
 * Receives the result of a location request on the delivery screen. When a location is present, it
 * stores the location, tells the activity about it through a location event, redraws the
 * current-position marker and refits the camera.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.location.Location;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.resources.DrawableRes;
import app.databinding.events.DriverLocationEvent;

class FoodDeliverLocationListener implements OnCompleteListener<Location> {
    final FoodDeliverActivity activity;

    FoodDeliverLocationListener(FoodDeliverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        // A failed task or a null location changes nothing, so the previous location and marker
        // stay in place.
        if (task.isSuccessful()) {
            Location location = task.getResult();
            if (location != null) {
                activity.currentLocation = new LatLng(
                        location.getLatitude(),
                        location.getLongitude());

                activity.onDriverLocationUpdate(new DriverLocationEvent(activity.currentLocation));

                // The old marker is removed first so the map keeps just one position marker.
                if (activity.marker != null) {
                    activity.marker.remove();
                }
                activity.marker = activity.map.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_current_marker))
                        .position(activity.currentLocation));

                activity.moveCameraToBounds();
            }
        }
    }
}
