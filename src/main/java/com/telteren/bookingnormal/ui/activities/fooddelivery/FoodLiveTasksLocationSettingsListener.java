/*
 * Success listener for a location settings check on the live tasks screen. Once the settings
 * satisfy the request, it asks the activity to request the device location.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class FoodLiveTasksLocationSettingsListener implements OnSuccessListener<LocationSettingsResponse> {
    final FoodLiveTasksActivity activity;

    FoodLiveTasksLocationSettingsListener(FoodLiveTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        activity.requestLocation();
    }
}
