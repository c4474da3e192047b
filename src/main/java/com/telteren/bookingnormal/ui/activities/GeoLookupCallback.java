/*
 * Receives the address lookup started by LocationFetchListener and passes the trip id, the address
 * and the activity's current position to onNavigationTargetChanged. An empty address is passed
 * when nothing is found. Both outcomes hide the progress dialog first, and nothing is reported
 * when the activity has no trip.
 */
package com.telteren.bookingnormal.ui.activities;

import com.telteren.maps.tasks.AddressLookupTask;

class GeoLookupCallback implements AddressLookupTask.Callback {

    final LocationFetchListener parent;

    GeoLookupCallback(LocationFetchListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLocationFound(String address, String countryCode, int serviceArea) {
        parent.fragment.hideProgressDialog();
        if(parent.fragment.trip != null){
            parent.fragment.onNavigationTargetChanged(String.valueOf(parent.fragment.trip.getTripId()), address, parent.fragment.currentLatLng);
        }
    }

    @Override
    public void onLocationNotFound() {
        parent.fragment.hideProgressDialog();
        if(parent.fragment.trip != null){
            parent.fragment.onNavigationTargetChanged(String.valueOf(parent.fragment.trip.getTripId()), "", parent.fragment.currentLatLng);
        }
    }
}
