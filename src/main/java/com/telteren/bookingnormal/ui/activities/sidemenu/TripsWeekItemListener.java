/*
 * Week list adapter for TripsListWeekWiseActivity. When a week is tapped, it opens
 * TripsListDayWiseActivity and passes the week's date and the activity's selected trip type.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;

import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;
import com.telteren.core.utils.AppPreferences;

import app.driver.adapters.TripHistoryWeeklyAdapter;

class TripsWeekItemListener extends TripHistoryWeeklyAdapter {

    private final TripsListWeekWiseActivity activity;

    TripsWeekItemListener(TripsListWeekWiseActivity activity, Context context, AppPreferences preferences) {
        super(context, preferences);
        this.activity = activity;
    }

    @Override
    public void onWeekClick(TripHistoryWeeklyModel model) {
        TripsListDayWiseActivity.start(activity, model.getDate(), activity.selectedTripType);
    }
}
