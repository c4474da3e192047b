/*
 * Handles the last-known-location result for FoodDeliverCompleteActivity. It stores the location
 * as the activity's destination, then starts a reverse-geocoding lookup whose
 * AddressLookupCallback submits the delivery.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.location.Location;

import app.mobile.booking.R;
import com.telteren.maps.tasks.AddressLookupTask;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class LocationCompleteListener implements OnCompleteListener<Location> {
    final FoodDeliverCompleteActivity activity;

    LocationCompleteListener(FoodDeliverCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task){
        // The dialog is hidden on every outcome. A failed task or a null location starts no
        // lookup, so nothing is submitted from here.
        activity.hideProgressDialog();
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = task.getResult();
            activity.destination = new LatLng(location.getLatitude(),
                    location.getLongitude());
            AddressLookupTask addressLookup = new AddressLookupTask(
                    activity.getApplicationContext(), activity.destination.latitude,
                    activity.destination.longitude);
            // A second progress dialog covers the geocoding step; AddressLookupCallback hides it.
            activity.showProgressDialogWithMessage(
                    activity.getString(
                            R.string.str_finding_location));
            addressLookup.setCallback(new AddressLookupCallback(this));
            addressLookup.fetchAddress();
        }
    }
}
