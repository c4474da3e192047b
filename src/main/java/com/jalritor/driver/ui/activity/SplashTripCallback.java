package com.jalritor.driver.ui.activity;

import com.telteren.bookingnormal.ui.models.NewRequestModel;

// Type token for deserializing a trip.
class SplashTripCallback extends c.d.c.b.a_2<NewRequestModel.Trip> {
    /**
     * The subclass keeps the generic Trip type readable at runtime despite erasure.
     */
    final SplashActivity activity;

    SplashTripCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
