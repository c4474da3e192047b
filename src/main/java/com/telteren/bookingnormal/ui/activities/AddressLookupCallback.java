/*
 * Handles the result of an address lookup for a map point. On success it starts a manual trip at
 * that point with the found address, and the progress dialog is hidden on both outcomes.
 */
package com.telteren.bookingnormal.ui.activities;

import com.google.android.gms.maps.model.LatLng;
import com.telteren.core.utils.AppLog;
import com.telteren.maps.tasks.AddressLookupTask;

class AddressLookupCallback
        implements AddressLookupTask.Callback {
    final MainActivity activity;
    final LatLng latLng;

    AddressLookupCallback(MainActivity activity2, LatLng latLng2) {
        activity = activity2;
        latLng = latLng2;
    }

    @Override
    public void onLocationFound(String address, String address2, int i) {
        activity.hideProgressDialog();
        AppLog.log("Address : " + address);
        MainActivity mainActivity = activity;
        double d = latLng.latitude;
        double d2 = latLng.longitude;
        // Only the first address string is used. The coordinates come from the stored point, not
        // from the lookup.
        mainActivity.startManualTrip(d, d2, address);
    }

    @Override
    public void onLocationNotFound() {
        activity.hideProgressDialog();
    }
}
