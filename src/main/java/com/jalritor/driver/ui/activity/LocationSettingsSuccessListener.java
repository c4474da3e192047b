/*
 * Success callback for a location settings check that passes control straight to
 * RegistrationBasicDetailsActivity.fetchLastLocation.
 */
package com.jalritor.driver.ui.activity;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The device location settings suit the request: the profile form reads the location.
 */
class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final RegistrationBasicDetailsActivity activity;

    LocationSettingsSuccessListener(RegistrationBasicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        // No field of the response is read; success alone means the requested accuracy and
        // interval can be met.
        activity.fetchLastLocation();
    }
}
