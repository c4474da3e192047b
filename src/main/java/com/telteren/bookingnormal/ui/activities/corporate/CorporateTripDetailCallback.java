/*
 * API callback that loads a corporate trip's detail into the corporate pickup activity. On success
 * it parses the whole response with Gson into tripDetail, then copies out the trip and passenger.
 * When the drop-off has an address, its coordinates are stored in preferences, and then the trip
 * UI is refreshed. Errors hide progress and show the message in a snackbar on binding4's root.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class CorporateTripDetailCallback implements ApiCallback {
    final CorporateTripPickupActivity activity;
    CorporateTripDetailCallback(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {
        activity.showProgressDialog();
    }
    @Override
    public void onError(int i, String str) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding4.getRoot(), str);
    }
    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        activity.hideProgressDialog();
        // The map is set up (once) before parsing.
        activity.requestMapIfNeeded();
        // Any failure here is only logged, including a missing trip or location, and
        // updateTripUi is then skipped.
        try {
            Gson create = new GsonBuilder().create();
            activity.tripDetail = !TextUtils.isEmpty(jSONObject.toString()) ? create.fromJson(jSONObject.toString(), TripDetailAPIModel.class) : null;
            // The trip and passenger come from the parsed detail, so a response without a trip
            // fails at the next line's location lookup.
            activity.trip = activity.tripDetail.getTrip();
            activity.passenger = activity.tripDetail.getUser();
            // Coordinates are saved only for a drop-off with an address; without one, those two
            // keys keep whatever they held before.
            if (activity.trip.getLocations().getDropoffLocation().getAddress() != null) {
                activity.preferences.setString("current_ride_dest_lat", String.valueOf(activity.trip.getLocations().getDropoffLocation().getLatitude()));
                activity.preferences.setString("current_ride_dest_long", String.valueOf(activity.trip.getLocations().getDropoffLocation().getLongitude()));
            }
            activity.updateTripUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
