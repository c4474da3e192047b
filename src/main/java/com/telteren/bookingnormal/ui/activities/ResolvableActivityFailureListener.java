/*
 * Failure handler for a location settings check on trip screens. For status 6 it starts the
 * resolution flow, whose outcome comes back to the owner with request code 1000.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class ResolvableActivityFailureListener
        implements OnFailureListener {
    final TripActivityBase owner;

    ResolvableActivityFailureListener(TripActivityBase base) {
        owner = base;
    }

    @Override
    public void onFailure(Exception exception) {
        int i = ((ApiException) exception).getStatusCode();
        // 6: the location settings can be fixed by asking the user
        if (i != 6) {
            return;
        }
        // If the resolution intent cannot be sent, the exception is swallowed and the settings
        // stay as they were.
        try {
            ((ResolvableApiException) exception).startResolutionForResult(owner, 1000);
        } catch (IntentSender.SendIntentException ignored) {
        }
    }
}
