/*
 * Handles the last-known-location task started by LocationUpdateRunnable and updates the main
 * screen with the result. A null location bumps a retry counter on the activity and calls
 * updateLocationDetails with 2000 to try again; once the counter reaches 6 it stops and shows a
 * "cannot locate" snackbar. A real location hides the progress dialog and stores it as
 * currentLatLng. It starts the ping service when preferences report online, calls fetchDriverHome,
 * fetchHeatMap and, if configured, fetchQueueList, and then places or moves the marker and camera.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import app.shared.res.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class LocationCompleteListener implements OnCompleteListener<Location> {
    final LocationUpdateRunnable runner;

    LocationCompleteListener(LocationUpdateRunnable runner) {
        this.runner = runner;
    }

    @Override
    public void onComplete(Task<Location> task) {
        // An unsuccessful task is left to MainLocationFailureListener, which is attached to the
        // same task.
        if (task.isSuccessful()) {
            Location location = task.getResult();
            if (location == null) {
                //location is null,trying it again and again
                runner.activity.tripTypeCount++;
                // The counter is incremented before the check. Starting from 0, the first five
                // null results reach 1 to 5 and retry, and the sixth reaches 6 and gives up.
                // Nothing here resets the counter.
                if (runner.activity.tripTypeCount < 6) {
                    runner.activity.updateLocationDetails(2000);
                } else {
                    runner.activity.hideProgressDialog();
                    runner.activity.snackbarHelper.show(runner.activity.getString(R.string.can_not_locate));
                }
            } else {
                runner.activity.hideProgressDialog();
                if (runner.activity.preferences.isOnline()) {
                    runner.activity.startPingServiceIfNotRunning();
                }
                runner.activity.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                runner.activity.fetchDriverHome();
                runner.activity.fetchHeatMap();
                // The queue is fetched only when the config value is "Y" in any letter case. A
                // missing key falls back to "N", so no fetch happens.
                if ("Y".equalsIgnoreCase(runner.activity.preferences.getConfigString("queue_enabled", "N"))) {
                    runner.activity.fetchQueueList();
                }
                // On the first fix the marker is created hidden and the camera zooms to level 16.
                // Later fixes only move the marker and the camera, keeping whatever zoom the user
                // has.
                if (runner.activity.marker == null) {
                    runner.activity.marker = runner.activity.googleMap.addMarker(new MarkerOptions().position(runner.activity.currentLatLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_black)));
                    runner.activity.marker.setVisible(false);
                    runner.activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(runner.activity.currentLatLng, 16f));
                } else {
                    runner.activity.marker.setPosition(runner.activity.currentLatLng);
                    runner.activity.googleMap.moveCamera(CameraUpdateFactory.newLatLng(runner.activity.currentLatLng));
                }
                // Holding either permission is enough. setMyLocationEnabled throws a
                // SecurityException without one, so the method returns before that call.
                if (ContextCompat.checkSelfPermission(runner.activity, android.Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(runner.activity, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                runner.activity.googleMap.setMyLocationEnabled(true);
            }
        }
    }
}
