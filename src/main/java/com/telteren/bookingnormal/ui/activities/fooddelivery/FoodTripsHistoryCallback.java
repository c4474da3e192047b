/*
 * API callback for the weekly trip history screen. It shows a please-wait progress dialog at start
 * and hides it on either outcome. Errors appear in a snackbar, and a success replaces the
 * adapter's weeks with the parsed history list.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import app.base.R;

import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;
import com.telteren.core.network.callback.ApiCallback;

import java.util.List;

import org.json.JSONObject;
import com.google.gson.Gson;

class FoodTripsHistoryCallback implements ApiCallback {
    final FoodTripsListWeekWiseActivity activity;

    FoodTripsHistoryCallback(FoodTripsListWeekWiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialogWithMessage(activity.getString(R.string.please_wait));
    }

    @Override
    public void onError(int responseCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), message);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        activity.hideProgressDialog();
        // TripHistoryListType carries the generic list type, so Gson builds TripHistoryWeeklyModel
        // items. A missing history array becomes "null", which parses to null and leaves the
        // current list in place.
        List<TripHistoryWeeklyModel> list = new Gson().fromJson(
                String.valueOf(response.optJSONArray("history")),
                new TripHistoryListType(this).getType()
        );
        if (list != null) {
            // Clearing first makes each success replace the weeks instead of appending to them.
            activity.adapter.clearWeeks();
            activity.adapter.addWeeks(list);
        }
    }
}
