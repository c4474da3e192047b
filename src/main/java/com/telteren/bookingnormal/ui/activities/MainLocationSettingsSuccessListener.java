/*
 * Runs when the location settings check succeeds and asks MainActivity to fetch location details
 * at once. The response object itself is not read.
 */
package com.telteren.bookingnormal.ui.activities;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class MainLocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    /**
     * Activity that owns the location fetch, set once at construction.
     */
    final MainActivity activity;

    MainLocationSettingsSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        // Settings already fit, so the fetch is asked with 0. Retries after a null fix pass 2000.
        activity.updateLocationDetails(0);
    }
}
