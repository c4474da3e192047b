/*
 * Called once the location settings check succeeds. It then has the base trip activity fetch the
 * location for SOS, ignoring the settings response itself.
 */
package com.telteren.bookingnormal.ui.activities;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class LocationSettingsSuccessListener
        implements OnSuccessListener<LocationSettingsResponse> {
    final BaseTripActivity owner;

    LocationSettingsSuccessListener(BaseTripActivity activity) {
        owner = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        owner.fetchLocationForSos();
    }
}
