/*
 * Fills TodayEarningFragment's earning adapter from the response's history array and attaches that
 * adapter to the rvEarnings list. Errors only show a snackbar over layoutRoot.
 */
package app.driver.dashboard;

import java.util.List;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.TripHistoryModel;
import com.telteren.core.network.callback.ApiCallback;

/**
 * Loads the trip list without a progress dialog.
 */
class TodaySummaryTripHistoryCallback implements ApiCallback {
    final TodayEarningFragment fragment;

    TodaySummaryTripHistoryCallback(TodayEarningFragment todayEarningFragment) {
        fragment = todayEarningFragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(int i, String message) {
        fragment.snackbarHelper.show(fragment.binding.layoutRoot, message);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        // The TypeToken subclass carries List<TripHistoryModel>, so Gson builds typed elements. A
        // missing history array becomes the text null and parses to a null list.
        List<TripHistoryModel> list = new Gson().fromJson(String.valueOf(jsonObject.optJSONArray("history")), new TodaySummaryTripHistoryTypeToken(this).getType());
        // A null result keeps the trips already in the adapter; the adapter is attached either
        // way.
        if (list != null) {
            // Old trips are cleared first, so a repeated response replaces the list instead of
            // appending duplicates.
            fragment.earningAdapter.clearTrips();
            fragment.earningAdapter.addTrips(list);
        }
        fragment.binding.rvEarnings.setAdapter(fragment.earningAdapter);
    }
}
