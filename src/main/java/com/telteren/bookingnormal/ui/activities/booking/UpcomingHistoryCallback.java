/*
 * API callback that fills the upcoming-trips list. On success the "History" array is parsed with
 * Gson into ride entries and handed to the adapter. The section title shows only when the adapter
 * then holds no items. Errors just hide the progress dialog.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;

import com.google.gson.Gson;
import com.telteren.core.network.callback.ApiCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class UpcomingHistoryCallback implements ApiCallback {
    final BookingUpcomingTripActivity activity;
    UpcomingHistoryCallback(BookingUpcomingTripActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {
        activity.showProgressDialog();
    }
    @Override
    public void onError(int i, String str) {
        activity.hideProgressDialog();
    }
    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        activity.hideProgressDialog();
        ArrayList arrayList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray("History");
        // A missing or empty array skips parsing, so updateRides still receives a list, just an
        // empty one.
        if (!(optJSONArray == null || optJSONArray.length() <= 0)) {
            arrayList = new Gson().fromJson(optJSONArray.toString(), new UpcomingListTypeToken(this).getType());
        }
        activity.adapter.updateRides(arrayList);
        activity.binding.sectionTitle.setVisibility(activity.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
