/*
 * Handles taps on weekly history rows for WeeklySummaryFragment, choosing a detail screen from the
 * fragment's earningType at the moment of the tap.
 */
package app.driver.dashboard;

import android.content.Context;
import android.content.Intent;

import app.driver.adapters.TripHistoryWeeklyAdapter;

import com.telteren.bookingnormal.ui.activities.fooddelivery.FoodEarningDetailActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.EarningDetailActivity;
import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;
import com.telteren.core.utils.AppPreferences;

class TripHistoryItemHandler extends TripHistoryWeeklyAdapter {
    final WeeklySummaryFragment owner;

    TripHistoryItemHandler(WeeklySummaryFragment weeklySummaryFragment, Context context, AppPreferences preferences) {
        super(context, preferences);
        this.owner = weeklySummaryFragment;
    }

    @Override
    public void onWeekClick(TripHistoryWeeklyModel clickedItem) {
        // Type 7 opens FoodEarningDetailActivity with the tapped row under the "trip" extra and
        // returns early. Every other type goes to EarningDetailActivity.start, which is also
        // passed the type.
        if (owner.earningType == 7) {
            owner.activity.startActivity(new Intent(owner.activity, FoodEarningDetailActivity.class).putExtra("trip", clickedItem));
            return;
        }
        EarningDetailActivity.start(owner.activity, clickedItem, owner.earningType);

    }
}
