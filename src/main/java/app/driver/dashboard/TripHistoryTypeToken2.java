package app.driver.dashboard;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.TripHistoryModel;

import java.util.List;

/**
 * The anonymous-style subclass keeps List<TripHistoryModel> at runtime so Gson can build the list.
 */
class TripHistoryTypeToken2 extends TypeToken<List<TripHistoryModel>> {
    final TripHistoryCallback2 owner;

    TripHistoryTypeToken2(TripHistoryCallback2 tripHistoryCallback) {
        owner = tripHistoryCallback;
    }
}
