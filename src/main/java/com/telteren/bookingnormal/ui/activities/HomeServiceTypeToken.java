package com.telteren.bookingnormal.ui.activities;

import java.util.List;

/**
 * Its List<Integer> type argument is used, via b(), when HomeDataCallback reads
 * active_service_type.
 */
class HomeServiceTypeToken extends c.d.c.b.a_2<List<Integer>> {
    final  HomeDataCallback owner;

    HomeServiceTypeToken(HomeDataCallback owner) {
        this.owner = owner;
    }
}
