/*
 * Gives Gson the List<TripHistoryModel> type it needs to parse the trip history array;
 * TodaySummaryTripHistoryCallback creates a new instance for each response.
 */
package app.driver.dashboard;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.TripHistoryModel;

import java.util.List;

/**
 * The anonymous-style subclass keeps List<TripHistoryModel> at runtime so Gson can build the list.
 */
class TodaySummaryTripHistoryTypeToken extends TypeToken<List<TripHistoryModel>> {
    final TodaySummaryTripHistoryCallback owner;

    TodaySummaryTripHistoryTypeToken(TodaySummaryTripHistoryCallback tripHistoryCallback) {
        owner = tripHistoryCallback;
    }
}
