/*
 * Loads trip details for the pickup screen. On success it parses the body into a
 * TripDetailAPIModel and stores the model, its trip and its user on the activity. It saves the
 * drop-off coordinates in preferences when the drop-off has an address, then refreshes the UI. A
 * progress dialog covers the request and errors show in a snackbar.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import android.text.TextUtils;

import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * API callback for loading trip details in {@link DeliveryTripPickupActivity}.
 */
class PickupTripDetailCallback implements ApiCallback {

    final DeliveryTripPickupActivity activity;

    PickupTripDetailCallback(DeliveryTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String errorResponse) {
        activity.hideProgressDialog();

        activity.snackbarHelper.show(activity.binding6.getRoot(), errorResponse);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject successResponse) {
        activity.hideProgressDialog();
        // The map is set up (once) before parsing.
        activity.requestMapIfNeeded();
        // Any exception, such as a null model or location, is printed and updateTripUi is skipped;
        // fields assigned before the failure keep their new values.
        try {
            Gson gson = new GsonBuilder().create();
            activity.tripDetail = TextUtils.isEmpty(successResponse.toString()) ? null : gson.fromJson(successResponse.toString(), TripDetailAPIModel.class);
            activity.trip = activity.tripDetail.getTrip();
            activity.passenger = activity.tripDetail.getUser();
            // Coordinates are saved as strings under current_ride_dest_lat and
            // current_ride_dest_long; without a drop-off address, earlier saved values stay in
            // place.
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
