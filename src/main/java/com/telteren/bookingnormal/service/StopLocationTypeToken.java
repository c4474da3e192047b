package com.telteren.bookingnormal.service;

import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.google.gson.reflect.TypeToken;

// Carries the generic type of a route stop location for JSON parsing.
class StopLocationTypeToken extends TypeToken<RouteDetailModel.Stop.Location> {
    /**
     * Holds the listener that creates a token for each next_stop parse.
     */
    final ShuttleStartListener owner;

    StopLocationTypeToken(ShuttleStartListener owner) {
        this.owner = owner;
    }
}
