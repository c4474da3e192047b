/*
 * Adapts the shared weekly trip history adapter so that tapping a row opens the day-wise trips
 * list for that row's date, launched from the weekly activity.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.Context;

import app.driver.adapters.TripHistoryWeeklyAdapter;

import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;
import com.telteren.core.utils.AppPreferences;

class WeekWiseHistoryAdapter extends TripHistoryWeeklyAdapter {
    final FoodTripsListWeekWiseActivity activity;

    WeekWiseHistoryAdapter(FoodTripsListWeekWiseActivity weekWiseActivity, Context context, AppPreferences preferences) {
        super(context, preferences);
        this.activity = weekWiseActivity;
    }

    @Override
    public void onWeekClick(TripHistoryWeeklyModel tripHistoryWeeklyModel) {
        // The row's date is unboxed to a long and becomes the day-wise screen's requestTime, which
        // that screen uses as both start and end date.
        FoodTripsListDayWiseActivity.start(this.activity, tripHistoryWeeklyModel.getDate().longValue());
    }
}
