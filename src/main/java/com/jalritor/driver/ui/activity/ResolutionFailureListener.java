/*
 * Failure handler for a Play services task on the registration details screen. When the
 * ApiException carries status code 6, it starts the resolution flow on the activity with request
 * code 1000. The outcome then comes back to that activity's result handling.
 */
package com.jalritor.driver.ui.activity;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class ResolutionFailureListener implements OnFailureListener {
    final RegistrationBasicDetailsActivity activity;

    ResolutionFailureListener(RegistrationBasicDetailsActivity registrationBasicDetailsActivity) {
        this.activity = registrationBasicDetailsActivity;
    }

    @Override
    public void onFailure(Exception ex) {
        // Status 6: the failure can be resolved by asking the user
        if (((ApiException) ex).getStatusCode() == 6) {
            // If the resolution intent cannot be sent, the exception is caught and nothing is
            // shown, so the screen stays as it is.
            try {
                ((ResolvableApiException) ex).startResolutionForResult(this.activity, 1000);
            } catch (IntentSender.SendIntentException unused) {
            }
        }
    }
}
