/*
 * Loads trip details for the drop-off screen. On success it sets up the map if needed, parses the
 * JSON body with Gson into a TripDetailAPIModel, and copies its trip and user into the activity's
 * trip and passenger fields. It then asks the activity to refresh its UI. Errors show the server
 * message in a snackbar.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import android.text.TextUtils;

import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * API callback for loading trip details in {@link DeliveryDropOffActivity}.
 */
class DropOffTripDetailCallback implements ApiCallback {

    final DeliveryDropOffActivity activity;

    DropOffTripDetailCallback(DeliveryDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String errorResponse) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), errorResponse);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject successResponse) {
        activity.hideProgressDialog();
        // Any failure inside, such as a null model or a parse error, is printed and updateTripUi
        // is not reached.
        try {
            // Map setup happens before parsing, so it still runs when parsing later fails.
            activity.initMapIfNeeded();
            Gson gson = new GsonBuilder().create();
            // If this yields null, the next line throws, so trip and passenger keep their earlier
            // values.
            activity.tripDetail = TextUtils.isEmpty(successResponse.toString()) ? null : gson.fromJson(successResponse.toString(), TripDetailAPIModel.class);
            activity.trip = activity.tripDetail.getTrip();
            activity.passenger = activity.tripDetail.getUser();
            activity.updateTripUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
