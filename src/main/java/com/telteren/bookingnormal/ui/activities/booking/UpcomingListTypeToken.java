/*
 * Gson type token for a list of upcoming-trip entries; it supplies the generic list type that the
 * history callback parses the "History" array into.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.UpcomingAPIModel;

import java.util.ArrayList;

class UpcomingListTypeToken extends TypeToken<ArrayList<UpcomingAPIModel.Upcomming>> {
    final UpcomingHistoryCallback outer;
    UpcomingListTypeToken(UpcomingHistoryCallback outer) {
        this.outer = outer;
    }
}
