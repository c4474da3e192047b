/*
 * Adapts the shared order-history list adapter for the earning detail screen. Tapping a row opens
 * FoodHistoryDetailActivity with that row's order id, launched from the earning activity.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.app.Activity;

import app.driver.adapters.OrderHistoryAdapter;

import com.telteren.bookingnormal.ui.models.OrderHistoryListModel;

class FoodEarningHistoryAdapter extends OrderHistoryAdapter {
    final FoodEarningDetailActivity activity;

    /**
     * layoutId and hostActivity go to the base adapter. The earning activity is kept only to
     * launch the detail screen.
     */
    FoodEarningHistoryAdapter(FoodEarningDetailActivity earningActivity, int layoutId, Activity hostActivity) {
        super(layoutId, hostActivity);
        this.activity = earningActivity;
    }

    @Override
    public void onOrderClick(OrderHistoryListModel.OrderHistoryList orderHistoryList) {
        FoodHistoryDetailActivity.start(this.activity, orderHistoryList.getId());
    }
}
