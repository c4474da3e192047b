/*
 * Fills the pickup screen's trip detail from the server response. The progress dialog is shown
 * when the request starts and hidden on either outcome, and errors appear in a snackbar on the
 * screen's root view.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class TripDetailCallback implements ApiCallback {
    final RentalTripPickupActivity activity;

    TripDetailCallback(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showProgressDialog();
    }

    @Override
    public void onError(int responseCode, String errorString) {
        this.activity.hideProgressDialog();
        this.activity.snackbarHelper.show(this.activity.binding12.getRoot(), errorString);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        this.activity.hideProgressDialog();
        // The map is requested before parsing, so it is asked for even when the response cannot be
        // read.
        this.activity.requestMapIfNeeded();
        try {
            Gson gson = new GsonBuilder().create();
            this.activity.tripDetail = TextUtils.isEmpty(response.toString())
                    ? null
                    : gson.fromJson(response.toString(), TripDetailAPIModel.class);
            // trip and passenger are copied out of tripDetail before updateTripUi redraws. An
            // exception in these steps is caught and printed, and the later assignments are then
            // not made.
            this.activity.trip = this.activity.tripDetail.getTrip();
            this.activity.passenger = this.activity.tripDetail.getUser();
            this.activity.updateTripUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
