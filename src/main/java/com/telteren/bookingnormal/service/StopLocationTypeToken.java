package com.telteren.bookingnormal.service;

import com.telteren.bookingnormal.ui.models.RouteDetailModel;

// Carries the generic type of a route stop location for JSON parsing.
class StopLocationTypeToken extends c.d.c.b.a_2<RouteDetailModel.Stop.Location> {
    /**
     * Holds the listener that creates a token for each next_stop parse.
     */
    final ShuttleStartListener owner;

    StopLocationTypeToken(ShuttleStartListener owner) {
        this.owner = owner;
    }
}
