/*
 * Called when the location settings check succeeds. It starts location updates on the trip screen
 * and does not read the settings response.
 */
package com.telteren.bookingnormal.ui.activities;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class SettingsSuccessListener
        implements OnSuccessListener<LocationSettingsResponse> {
    final TripActivityBase owner;

    SettingsSuccessListener(TripActivityBase base) {
        owner = base;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        owner.startLocationUpdates();
    }
}
