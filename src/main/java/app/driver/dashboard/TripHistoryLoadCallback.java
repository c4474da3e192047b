/*
 * Same history loading as the other trip history callback, with no progress dialog. It parses the
 * history array through TripHistoryWeeklyTypeToken, replaces the owner's tripHistory and redraws
 * the chart.
 */
package app.driver.dashboard;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class TripHistoryLoadCallback implements ApiCallback {

    final WeeklyEarningsFragment owner;

    TripHistoryLoadCallback(WeeklyEarningsFragment instance) {
        owner = instance;
    }

    @Override
    public void onStart() {
        // no progress bar
    }
    @Override
    public void onError(int reasonCode, String message) {
        owner.snackbarHelper.show(owner.binding.getRoot(), message);
    }
    @Override
    public void onSuccess(int method, JSONObject jsonObject) {

        Gson gson = new GsonBuilder().create();
        // A missing history array parses to null, which replaces any earlier list before the chart
        // update.
        owner.tripHistory = gson.fromJson(String.valueOf(jsonObject.optJSONArray("history")),
                new TripHistoryWeeklyTypeToken(this).getType());

        owner.updateChart();
    }
}
