/*
 * Gson type token for a list of weekly trip history models. TypeToken reads the type argument from
 * this subclass's declaration, so the class must stay a subclass with that argument.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class TripHistoryListType extends TypeToken<List<TripHistoryWeeklyModel>> {
    final FoodTripsHistoryCallback owner;

    TripHistoryListType(FoodTripsHistoryCallback owner) {
        this.owner = owner;
    }
}
