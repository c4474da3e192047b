package com.telteren.bookingnormal.ui.activities;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Its List<Integer> type argument is used, via getType(), when HomeDataCallback reads
 * active_service_type.
 */
class HomeServiceTypeToken extends TypeToken<List<Integer>> {
    final  HomeDataCallback owner;

    HomeServiceTypeToken(HomeDataCallback owner) {
        this.owner = owner;
    }
}
