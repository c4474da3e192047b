/*
 * Handles a failed location settings check on the base trip activity by launching the resolution
 * prompt for status 6. Its result comes back to the owner as request code 1000.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class ResolvableFailureListener
        implements OnFailureListener {
    final BaseTripActivity owner;

    ResolvableFailureListener(BaseTripActivity activity) {
        owner = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        int i = ((ApiException) exception).getStatusCode();
        // 6: the location settings can be fixed by asking the user
        if (i != 6) {
            return;
        }
        // If the prompt cannot be sent, the exception is dropped and nothing further happens.
        try {
            ((ResolvableApiException) exception).startResolutionForResult(owner, 1000);
        } catch (IntentSender.SendIntentException ignored) {
        }
    }
}
