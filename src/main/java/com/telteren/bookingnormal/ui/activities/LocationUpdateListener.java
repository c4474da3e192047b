/*
 * Takes a finished location request, stores it as the activity's currentLatLng and reports it to
 * onTripLocationChanged with the stored trip id and the address given at construction.
 */
package com.telteren.bookingnormal.ui.activities;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class LocationUpdateListener implements OnCompleteListener<Location> {
    final  BaseTripActivity fragment;
    final String address;

    LocationUpdateListener(BaseTripActivity fragment, String address) {
        this.fragment = fragment;
        this.address = address;
    }

    @Override
    public void onComplete(Task<Location> task) {
        // The dialog is hidden in every outcome, and a failed task or a null location returns
        // without a report or a position change.
        fragment.hideProgressDialog();
        if (task.isSuccessful()) {
            Location location = task.getResult();
            if (location == null) {
                return;
            }
            fragment.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            fragment.onTripLocationChanged(String.valueOf(fragment.preferences.getTripId()), address, fragment.currentLatLng);
        }
    }
}
