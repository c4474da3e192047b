/*
 * Gson type token for a list of weekly trip history models, so TripsWeekCallback can parse the
 * "history" array into typed objects.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;

import java.util.List;

class TripHistoryWeeklyListType extends TypeToken<List<TripHistoryWeeklyModel>> {
    private final TripsWeekCallback owner;

    TripHistoryWeeklyListType(TripsWeekCallback owner) {
        this.owner = owner;
    }
}
