/*
 * Runs only when the device's location settings check succeeds. It then asks the delivery activity
 * to request the location.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class FoodDeliverLocationSettingsListener implements OnSuccessListener<LocationSettingsResponse> {
    final FoodDeliverActivity activity;
    FoodDeliverLocationSettingsListener(FoodDeliverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        activity.requestLocation();
    }
}
