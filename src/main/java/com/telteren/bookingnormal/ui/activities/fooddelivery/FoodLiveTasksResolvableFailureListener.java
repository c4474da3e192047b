/*
 * Failure listener for the location settings check on the live tasks screen. When the user can fix
 * the settings, it shows the system resolution dialog.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

class FoodLiveTasksResolvableFailureListener implements OnFailureListener {
    final FoodLiveTasksActivity activity;

    FoodLiveTasksResolvableFailureListener(FoodLiveTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // This assumes every exception it receives is an ApiException; any other type would throw
        // ClassCastException.
        int statusCode = ((ApiException) e).getStatusCode();

        // Any status code other than RESOLUTION_REQUIRED is ignored.
        if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                ResolvableApiException rae = (ResolvableApiException) e;
                // The user's choice is delivered to the activity's onActivityResult with request
                // code 520. If the intent cannot be sent, the failure is ignored.
                rae.startResolutionForResult(activity, 520);
            } catch (IntentSender.SendIntentException sie) {
            }
        }
    }
}
