/*
 * Subclassing TypeToken with a concrete type argument is what lets Gson recover
 * NewRequestModel.Trip as the target type at runtime.
 */
package com.jalritor.driver.ui.activity;

import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.google.gson.reflect.TypeToken;

// Type token for deserializing a trip.
class SplashTripCallback extends TypeToken<NewRequestModel.Trip> {
    final SplashActivity activity;

    SplashTripCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
