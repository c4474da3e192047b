/*
 * Runs once the location settings check succeeds and goes straight on to fetching the last known
 * location on the registration screen.
 */
package com.jalritor.driver.ui.activity;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class RegistrationLocationSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final RegistrationActivity activity;

    RegistrationLocationSuccessListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        activity.fetchLastLocation();
    }
}
