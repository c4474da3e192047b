/*
 * Takes a finished location request, stores the position as the activity's currentLatLng and
 * starts an address lookup for it. A "finding location" dialog stays up until GeoLookupCallback
 * hides it, and any dialog already open on entry is hidden first.
 */
package com.telteren.bookingnormal.ui.activities;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telteren.bookingnormal.R;
import com.telteren.maps.tasks.AddressLookupTask;

class LocationFetchListener implements OnCompleteListener<Location>{
    final  BaseTripActivity fragment;

    LocationFetchListener(BaseTripActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Location> task) {
        fragment.hideProgressDialog();
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // A failed task or a null location leaves currentLatLng unchanged and starts no
            // lookup.
            if (location == null) {
                return;
            }
            fragment.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            AddressLookupTask task1 = new AddressLookupTask(fragment.getApplicationContext(), fragment.currentLatLng.latitude, fragment.currentLatLng.longitude);
            fragment.showProgressDialogWithMessage(fragment.getString(R.string.str_finding_location));
            // The callback is set before fetchAddress so the result has a receiver.
            // GeoLookupCallback reaches the activity through this listener's fragment field.
            task1.setCallback(new GeoLookupCallback(this));
            task1.fetchAddress();
        }
    }
}
