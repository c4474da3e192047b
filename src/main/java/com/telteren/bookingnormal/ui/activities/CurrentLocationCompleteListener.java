/*
 * Handles the result of a current-location request for a trip screen. It hides the progress dialog
 * and stores the position in the owner's currentLatLng. For manual trips it centres the map on
 * that position; otherwise it fits the camera to the route and sends the position as a realtime
 * update.
 */
package com.telteren.bookingnormal.ui.activities;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;

class CurrentLocationCompleteListener
        implements OnCompleteListener<Location> {
    final BaseTripActivity owner;

    CurrentLocationCompleteListener(BaseTripActivity activity) {
        owner = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        owner.hideProgressDialog();
        // A failed task or a null location leaves currentLatLng and the map unchanged.
        if (!task.isSuccessful()) {
            return;
        }
        Location location = task.getResult();
        if (location == null) {
            return;
        }
        owner.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        TripDetailAPIModel.Trip trip = owner.trip;
        if (trip != null && "Y".equalsIgnoreCase(trip.getIsManual())) {
            owner.map.moveCamera(CameraUpdateFactory.newLatLngZoom(owner.currentLatLng, 16.0F));
        } else {
            owner.fitCameraToRoute();
            owner.onRealtimeLocation(String.valueOf(owner.currentLatLng.latitude), String.valueOf(owner.currentLatLng.longitude));
        }
    }
}
