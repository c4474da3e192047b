/*
 * Failure handler for the location settings check. When status 6 is reported, it asks Play
 * services to show the dialog that lets the user change location settings.
 */
package com.jalritor.driver.ui.activity;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class RegistrationLocationFailureListener implements OnFailureListener {
    final RegistrationActivity activity;

    RegistrationLocationFailureListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // Status 6: location settings can be fixed by asking the user
        if (((ApiException) e).getStatusCode() == 6) {
            // The result returns to the activity with request code 1000. A failure to launch the
            // dialog is ignored.
            try {
                ((ResolvableApiException) e).startResolutionForResult(activity, 1000);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
