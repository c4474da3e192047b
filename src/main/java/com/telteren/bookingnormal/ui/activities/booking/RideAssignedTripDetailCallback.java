/*
 * Fetches trip detail for BookingRideAssignedActivity and passes the parsed fare details, trip and
 * user to showRideDetails. A progress dialog is shown on start and hidden on both outcomes, and an
 * error shows a snackbar on the layout root.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RideAssignedTripDetailCallback implements ApiCallback {
    final BookingRideAssignedActivity activity;

    RideAssignedTripDetailCallback(BookingRideAssignedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.layoutRoot, message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject data) {
        activity.hideProgressDialog();
        try {
            Gson gson = new GsonBuilder().create();
            TripDetailAPIModel tripDetail = TextUtils.isEmpty(data.toString()) ? null :
                    gson.fromJson(data.toString(), TripDetailAPIModel.class);
            // When parsing gives null, this call throws; the catch below prints the error and
            // showRideDetails is not called.
            TripDetailAPIModel.Trip trip = tripDetail.getTrip();
            TripDetailAPIModel.User user = tripDetail.getUser();
            activity.showRideDetails(tripDetail.getFareDetails(), trip, user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
