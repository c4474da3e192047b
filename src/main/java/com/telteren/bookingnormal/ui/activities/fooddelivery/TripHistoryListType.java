package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;

import java.util.List;

/**
 * Subclass that fixes the type argument List<TripHistoryWeeklyModel>. A superclass type argument
 * stays readable at runtime despite erasure.
 */
class TripHistoryListType extends c.d.c.b.a_2<List<TripHistoryWeeklyModel>> {
    final FoodTripsHistoryCallback owner;

    TripHistoryListType(FoodTripsHistoryCallback owner) {
        this.owner = owner;
    }
}
