/*
 * Completion listener for a location request on the live tasks screen. It always hides the
 * progress dialog. Then, only for a successful task with a non-null location, it places the
 * current-location marker, frames the camera on that point and starts the ping service.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.location.Location;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.base.R;

class FoodLiveTasksLocationListener implements OnCompleteListener<Location> {
    final FoodLiveTasksActivity activity;

    FoodLiveTasksLocationListener(FoodLiveTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        activity.hideProgressDialog();
        // A failed task or a null location stops here with only the dialog hidden, so the ping
        // service is not started.
        if (task.isSuccessful()) {
            Location location = task.getResult();
            if (location != null) {
                LatLng latLng = new LatLng(
                        location.getLatitude(),
                        location.getLongitude()
                );
                // This needs activity.googleMap to be set already; FoodLiveTasksMapReadyCallback
                // assigns it.
                activity.googleMap.addMarker(
                        new MarkerOptions()
                                .icon(
                                        BitmapDescriptorFactory.fromResource(
                                                R.drawable.ic_current_marker
                                        )
                                )
                                .position(latLng)
                );
                activity.moveCameraToBounds(latLng);
                // This runs only after a marker has been placed for a real fix.
                activity.startPingService();
            }
        }
    }
}
