/*
 * Adapts the shared order-history list adapter for the day-wise trips screen. Tapping a row opens
 * FoodHistoryDetailActivity with that row's order id, launched from the day-wise activity.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.app.Activity;

import app.driver.adapters.OrderHistoryAdapter;

import com.telteren.bookingnormal.ui.models.OrderHistoryListModel;

class DayWiseHistoryAdapter extends OrderHistoryAdapter {
    final FoodTripsListDayWiseActivity activity;

    /**
     * layoutId and hostActivity go to the base adapter. The day-wise activity is kept only to
     * launch the detail screen.
     */
    DayWiseHistoryAdapter(FoodTripsListDayWiseActivity dayWiseActivity, int layoutId, Activity hostActivity) {
        super(layoutId, hostActivity);
        this.activity = dayWiseActivity;
    }

    @Override
    public void onOrderClick(OrderHistoryListModel.OrderHistoryList orderHistoryList) {
        FoodHistoryDetailActivity.start(this.activity, orderHistoryList.getId());
    }
}
