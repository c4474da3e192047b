/*
 * Response handler for the trip/detail request. It parses the JSON with Gson into the pickup
 * screen's tripDetail, trip and passenger fields, then redraws the trip UI. The map request runs
 * before parsing, so it happens even when parsing fails. Any failure during parsing or the UI
 * update shows a generic error snackbar.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.text.TextUtils;

import app.databinding.StringRes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class TripDetailCallback implements ApiCallback {
    final TripPickupActivity activity;

    TripDetailCallback(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.cardView, s);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.hideProgressDialog();
        activity.requestMapIfNeeded();
        try {
            Gson gson = new GsonBuilder().create();
            // A null tripDetail or a missing nested object makes a later call throw inside the
            // try, which shows the generic error; fields assigned before the throw keep their new
            // values.
            activity.tripDetail = TextUtils.isEmpty(jsonObject.toString()) ? null : gson.fromJson(jsonObject.toString(), TripDetailAPIModel.class);
            activity.trip = activity.tripDetail.getTrip();
            activity.passenger = activity.tripDetail.getUser();

            // The destination coordinates are stored as strings only when the drop-off has an
            // address; otherwise the values stored earlier stay.
            if (null != activity.trip.getLocations().getDropoffLocation().getAddress()) {
                activity.preferences.setString("current_ride_dest_lat", String.valueOf(activity.trip.getLocations().getDropoffLocation().getLatitude()));
                activity.preferences.setString("current_ride_dest_long", String.valueOf(activity.trip.getLocations().getDropoffLocation().getLongitude()));
            }

            activity.updateTripUi();


        } catch (Exception e) {
            e.printStackTrace();
            activity.snackbarHelper.show(activity.binding.cardView, activity.getString(StringRes.str_something_went_wrong));
        }
    }
}
