/*
 * Handles a failed location settings check. When the status says the user can resolve it, the
 * listener launches the system resolution dialog with request code 520, and the result comes back
 * to the activity.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class FoodDeliverResolutionFailureListener implements OnFailureListener {
    final FoodDeliverActivity activity;

    FoodDeliverResolutionFailureListener(FoodDeliverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        if (((ApiException) e).getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                ResolvableApiException resolvable = (ResolvableApiException) e;
                resolvable.startResolutionForResult(activity, 520);
            } catch (IntentSender.SendIntentException ignored) {}
        }
    }
}
