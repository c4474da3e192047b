/*
 * Receives a location result on the pick-up screen. When a location is present, it stores it as
 * the driver location, notifies the activity with a location event, redraws the position marker
 * and fits the map to its bounds.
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

class FoodPickUpLocationListener implements OnCompleteListener<Location> {
    final FoodPickUpActivity activity;

    FoodPickUpLocationListener(FoodPickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        // A failed task or a null location changes nothing, so the previous driver location and
        // marker stay in place.
        if (task.isSuccessful()) {
            Location location = task.getResult();
            if (location != null) {
                activity.driverLocation = new LatLng(
                        location.getLatitude(),
                        location.getLongitude());

                activity.onDriverLocationUpdate(new DriverLocationEvent(activity.driverLocation));

                // The old marker is removed first so the map keeps just one position marker.
                if (activity.marker != null) {
                    activity.marker.remove();
                }
                activity.marker = activity.googleMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_current_marker))
                        .position(activity.driverLocation));

                activity.fitMapToBounds();
            }
        }
    }
}
