/*
 * Runs only when the device's location settings check succeeds. It then has the pick-up activity
 * start receiving location updates.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class FoodPickUpLocationSettingsListener implements OnSuccessListener<LocationSettingsResponse> {
    final FoodPickUpActivity activity;
    FoodPickUpLocationSettingsListener(FoodPickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        activity.startLocationUpdates();
    }
}
