package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.app.Activity;

import app.driver.adapters.WeeklyTripAdapter;

import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;

import java.util.ArrayList;

/**
 * Opens the day-wise trip list for a tapped week row.
 */
class WeekWiseHistoryAdapter extends WeeklyTripAdapter {
    final FoodTripsListWeekWiseActivity activity;

    WeekWiseHistoryAdapter(FoodTripsListWeekWiseActivity weekWiseActivity, ArrayList items, int layoutId, Activity hostActivity) {
        super(items, layoutId, hostActivity);
        this.activity = weekWiseActivity;
    }

    @Override
    public void onItemClick(TripHistoryWeeklyModel tripHistoryWeeklyModel) {
        // getDate() is unboxed here, so a row without a date throws.
        FoodTripsListDayWiseActivity.start(this.activity, tripHistoryWeeklyModel.getDate().longValue());
    }
}
