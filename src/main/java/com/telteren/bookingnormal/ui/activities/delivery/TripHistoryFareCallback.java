/*
 * Loads fare details for the history detail screen. It stores the parsed FareModel on the activity
 * and binds it when it is not null. An error hides the fare layout, and no progress dialog is
 * shown for this request.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import android.view.View;

import com.telteren.bookingnormal.ui.models.FareModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.Gson;

/**
 * API callback for loading fare details in {@link DeliveryTripHistoryDetailActivity}.
 */
class TripHistoryFareCallback implements ApiCallback {

    final DeliveryTripHistoryDetailActivity activity;

    TripHistoryFareCallback(DeliveryTripHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int responseCode, JSONObject successResponse) {
        activity.fareDetails = new Gson().fromJson(successResponse.toString(), FareModel.class);
        if (activity.fareDetails != null) {
            activity.bindFareDetails();
        }
    }

    @Override
    public void onError(int statusCode, String errorResponse) {
        // Only the fare section is hidden; the rest of the screen stays as it is.
        activity.binding.layoutFare.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
    }
}
