/*
 * Order-history adapter whose tap handler opens the food-delivery detail screen for the tapped
 * order's id, using the activity of the TodayEarningFragment passed to its constructor; the int
 * and Activity go straight to OrderHistoryAdapter.
 */
package app.driver.dashboard;

import android.app.Activity;

import app.driver.adapters.OrderHistoryAdapter;

import com.telteren.bookingnormal.ui.activities.fooddelivery.FoodHistoryDetailActivity;
import com.telteren.bookingnormal.ui.models.OrderHistoryListModel;

class FoodHistoryListener extends OrderHistoryAdapter {
    final TodayEarningFragment fragment;

    FoodHistoryListener(TodayEarningFragment todayEarningFragment, int i, Activity activity) {
        super(i,activity);
        fragment = todayEarningFragment;
    }

    @Override
    public void onOrderClick(OrderHistoryListModel.OrderHistoryList orderHistoryList) {
        FoodHistoryDetailActivity.start(fragment.activity, orderHistoryList.getId());
    }
}
