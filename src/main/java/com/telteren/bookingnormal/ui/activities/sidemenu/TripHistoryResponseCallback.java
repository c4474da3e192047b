/*
 * Parses the "history" array of a reply into TripHistoryModel objects and replaces the contents of
 * the EarningDetailActivity adapter with them. Errors are shown as a snackbar on the activity's
 * root view.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.TripHistoryModel;
import com.telteren.core.network.callback.ApiCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The day's trips ("history") into the earning detail list.
 */
class TripHistoryResponseCallback implements ApiCallback {
    final EarningDetailActivity activity;

    TripHistoryResponseCallback(EarningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(int errorCode, String message) {
        activity.snackbarHelper.show(activity.binding.getRoot(), message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        // A reply without a history array leaves the current list untouched.
        JSONArray history = response.optJSONArray("history");
        if (history == null) return;
        List<TripHistoryModel> trips = new Gson().fromJson(history.toString(), new TypeToken<List<TripHistoryModel>>() { }.getType());
        // The list is cleared before adding, so each reply replaces the list rather than appending
        // to it.
        activity.adapter.clearTrips();
        activity.adapter.addTrips(trips);
    }
}
