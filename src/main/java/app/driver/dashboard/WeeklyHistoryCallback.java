/*
 * Handles the weekly trip history for WeeklySummaryFragment without a progress dialog. The
 * "history" array is parsed into TripHistoryWeeklyModel items using the type from
 * TripHistoryListType and replaces weekAdapter's rows; errors appear as a snackbar on the total
 * earnings view.
 */
package app.driver.dashboard;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;
import com.telteren.core.network.callback.ApiCallback;

import java.util.List;

import org.json.JSONObject;

class WeeklyHistoryCallback implements ApiCallback {

    final WeeklySummaryFragment owner;
    WeeklyHistoryCallback(WeeklySummaryFragment owner) { this.owner = owner; }

@Override
public void onStart() {
}

@Override
public void onError(int requestCode, String response) {

    owner.snackbarHelper.show(owner.binding.tvTotalEarnings, response);
}

@Override
public void onSuccess(int requestCode, JSONObject response) {

    // noinspection unchecked
    List<TripHistoryWeeklyModel> tripsList = new GsonBuilder().create()
            .fromJson(String.valueOf(response.optJSONArray("history")), new TripHistoryListType(WeeklyHistoryCallback.this).getType());
    // Without a "history" array Gson returns null, so the rows from the previous week stay.
    if (tripsList != null) {
        owner.weekAdapter.clearWeeks();
        owner.weekAdapter.addWeeks(tripsList);
    }
}
}
