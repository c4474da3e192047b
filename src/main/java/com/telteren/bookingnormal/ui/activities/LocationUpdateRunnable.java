/*
 * Starts location tracking for the main screen. It first registers continuous updates with the
 * activity's callback on the main looper, then requests the last known location. Completion and
 * failure listeners are attached to that task. A SecurityException from a missing permission hides
 * the progress dialog and is logged.
 */
package com.telteren.bookingnormal.ui.activities;

import android.location.Location;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;

class LocationUpdateRunnable implements Runnable {
    final MainActivity activity;

    LocationUpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.fusedLocationClient.requestLocationUpdates(activity.createLocationRequest(), activity.locationCallback, Looper.getMainLooper());
            Task<Location> lastLocation = activity.fusedLocationClient.getLastLocation();
            lastLocation.addOnCompleteListener(new LocationCompleteListener(this));
            lastLocation.addOnFailureListener(new MainLocationFailureListener(this));
        } catch (SecurityException unlikely) {
            activity.hideProgressDialog();
            Log.e("Exception: %s", unlikely.getMessage());
        }
    }
}
