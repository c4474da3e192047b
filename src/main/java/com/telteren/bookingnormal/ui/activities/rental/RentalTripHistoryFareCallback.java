/*
 * Loads fare details for the trip-history detail screen by swapping a progress indicator with the
 * fare layout. During the call the spinner shows and the fare block is invisible. On error the
 * spinner is removed and the block stays invisible. On success the block is shown, and the
 * Gson-parsed FareModel is bound through bindFareDetails when it is not null.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.FareModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RentalTripHistoryFareCallback implements ApiCallback {
    final RentalTripHistoryDetailActivity activity;
    RentalTripHistoryFareCallback(RentalTripHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.binding.progressFare.setVisibility(View.VISIBLE);
        activity.binding.layoutFare.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(int code, String message) {
        activity.binding.progressFare.setVisibility(View.GONE);
        activity.binding.layoutFare.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSuccess(int code, JSONObject data) {
        activity.binding.progressFare.setVisibility(View.GONE);
        activity.binding.layoutFare.setVisibility(View.VISIBLE);
        activity.fareModel = new Gson().fromJson(data.toString(), FareModel.class);
        if (null != activity.fareModel) {
            activity.bindFareDetails();
        }
    }
}
