/*
 * Handles a failed location-settings check. When the status says the user can resolve it, the
 * listener launches the system resolution dialog, and the outcome comes back to the activity under
 * request code 1000.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class LocationSettingsFailureListener implements OnFailureListener {
    final MainActivity activity;

    LocationSettingsFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        int statusCode = ((ApiException) e).getStatusCode();

        // Any status other than RESOLUTION_REQUIRED is ignored. A SendIntentException raised while
        // launching the resolution is swallowed.
        if (statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                ResolvableApiException rae = (ResolvableApiException) e;
                rae.startResolutionForResult(activity, 1000);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
