/*
 * Subclassing TypeToken keeps List<TripHistoryWeeklyModel> in the superclass signature, so
 * getType() returns that parameterized type for Gson.
 */
package app.driver.dashboard;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;

import java.util.List;

class TripHistoryWeeklyTypeToken extends TypeToken<List<TripHistoryWeeklyModel>> {

    final TripHistoryLoadCallback owner;

    TripHistoryWeeklyTypeToken(TripHistoryLoadCallback instance) {
        owner = instance;
    }
}
