/*
 * Handles a last-location request for a trip screen. It hides the progress dialog and stores the
 * fix in the owner's driverLocation. It then fits the map to its bounds and sends the coordinates
 * as strings for a realtime estimate.
 */
package com.telteren.bookingnormal.ui.activities;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class LastLocationCompleteListener
        implements OnCompleteListener<Location> {
    final TripActivityBase owner;

    LastLocationCompleteListener(TripActivityBase base) {
        owner = base;
    }

    @Override
    public void onComplete(Task<Location> task) {
        owner.hideProgressDialog();
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // A null fix, like a failed task, keeps the previous driverLocation and skips the
            // camera and estimate updates.
            if (location == null) {
                return;
            }
            owner.driverLocation = new LatLng(location.getLatitude(), location.getLongitude());
            owner.fitCameraToBounds();
            owner.updateRealtimeEstimate(String.valueOf(owner.driverLocation.latitude), String.valueOf(owner.driverLocation.longitude));
        }
    }
}
