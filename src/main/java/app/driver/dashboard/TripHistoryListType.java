/*
 * Subclassing TypeToken keeps the List<TripHistoryWeeklyModel> argument available at runtime, so
 * Gson can parse a JSON array into that list type.
 */
package app.driver.dashboard;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;

import java.util.List;

class TripHistoryListType extends TypeToken<List<TripHistoryWeeklyModel>> {
    final WeeklyHistoryCallback owner;

    TripHistoryListType(WeeklyHistoryCallback weeklyHistoryCallback) {
        this.owner = weeklyHistoryCallback;
    }
}
