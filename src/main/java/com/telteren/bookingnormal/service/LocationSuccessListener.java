/*
 * Receives a one-off location result and forwards it to the service's location handler. A null
 * result, such as when no location is known yet, is dropped.
 */
package com.telteren.bookingnormal.service;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

class LocationSuccessListener implements OnSuccessListener<Location> {

    final PingService service;

    LocationSuccessListener(PingService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            service.onLocationChanged(location);
        }
    }
}
