/*
 * Captures the generic List<TripHistoryWeeklyModel> type so Gson can build that list in
 * WeeklyDeliveryCallback.
 */
package app.driver.dashboard;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;

import java.util.List;

class WeeklyHistoryType extends TypeToken<List<TripHistoryWeeklyModel>> {
    final WeeklyDeliveryCallback owner;
    WeeklyHistoryType(WeeklyDeliveryCallback owner) { this.owner = owner; }
}
