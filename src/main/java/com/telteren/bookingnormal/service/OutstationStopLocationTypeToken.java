package com.telteren.bookingnormal.service;

import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.google.gson.reflect.TypeToken;

// Carries the generic type of a route stop location for JSON parsing.
class OutstationStopLocationTypeToken extends TypeToken<RouteDetailModel.Stop.Location> {
    /**
     * Holds the ShuttleArrivedListener that creates it for a stop location parse.
     */
    final ShuttleArrivedListener owner;

    OutstationStopLocationTypeToken(ShuttleArrivedListener owner) {
        this.owner = owner;
    }
}
