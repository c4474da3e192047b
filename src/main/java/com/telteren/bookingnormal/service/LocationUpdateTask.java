/*
 * Runnable that subscribes the service's fused location client to high-accuracy updates at the
 * given interval. It creates the service's shared LocationUpdateCallback on the first run and
 * reuses it afterwards. The callback is removed before each new request, so running the task again
 * does not stack duplicate subscriptions.
 */
package com.telteren.bookingnormal.service;

import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

class LocationUpdateTask implements Runnable {

    final PingService service;
    final int intervalMs;

    LocationUpdateTask(PingService service, int intervalMs) {
        this.service = service;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Integer division: for intervalMs 8000 the interval is 8000 ms and the fastest interval
        // 1000 ms.
        locationRequest.setInterval(intervalMs);
        locationRequest.setFastestInterval(intervalMs / 8);
        if (service.locationCallback == null) service.locationCallback = new LocationUpdateCallback(this);
        service.fusedLocationProviderClient.removeLocationUpdates(service.locationCallback);
        service.fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                service.locationCallback,
                Looper.myLooper()
        );
    }
}
