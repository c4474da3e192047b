/*
 * Receives a finished location request and sends an SOS from the trip activity with the position's
 * latitude and longitude and an empty third argument.
 */
package com.telteren.bookingnormal.ui.activities;

import android.annotation.SuppressLint;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class CurrentLocationListener implements OnCompleteListener<Location> {
    final  BaseTripActivity fragment;

    CurrentLocationListener(BaseTripActivity fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onComplete(Task<Location> task) {
        // A failed task or a null location sends no SOS and shows nothing.
        if (task.isSuccessful()) {
            Location location = task.getResult();
            if (location != null) {
                // The LatLng only carries the two coordinates that are read back on the next line.
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                fragment.sendSos(latLng.latitude, latLng.longitude, "");
            }
        }
    }
}
