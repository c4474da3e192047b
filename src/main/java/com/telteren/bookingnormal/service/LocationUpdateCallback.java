/*
 * Receives batched location updates and forwards the newest location of each batch to the service
 * held by the owning LocationUpdateTask.
 */
package com.telteren.bookingnormal.service;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class LocationUpdateCallback extends LocationCallback {

    final LocationUpdateTask owner;

    LocationUpdateCallback(LocationUpdateTask owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        Location newLocation = locationResult.getLastLocation();
        owner.service.onLocationChanged(newLocation);
    }
}
