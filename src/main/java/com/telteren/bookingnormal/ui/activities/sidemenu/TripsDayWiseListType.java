/*
 * A named subclass of Gson's TypeToken that also holds the TripsDayWiseCallback passed in at
 * construction.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.TripHistoryModel;

import java.util.List;

/**
 * Keeps List<TripHistoryModel> available at runtime for Gson.
 */
class TripsDayWiseListType extends TypeToken<List<TripHistoryModel>> {
    /**
     * Stored only; nothing in this class reads it.
     */
    final TripsDayWiseCallback owner;

    TripsDayWiseListType(TripsDayWiseCallback owner) {
        this.owner = owner;
    }
}
