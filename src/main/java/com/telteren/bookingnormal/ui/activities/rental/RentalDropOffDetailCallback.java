/*
 * Handles the trip-detail response for the drop-off screen. While the request runs it shows the
 * activity's progress dialog, and on failure it shows a snackbar with the error text. On success
 * it parses the JSON into a TripDetailAPIModel with Gson, copies the trip and the user into the
 * activity's shared fields, and then refreshes the trip UI.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.text.TextUtils;

import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class RentalDropOffDetailCallback implements ApiCallback {

    final RentalDropOffActivity dropOffActivity;

    RentalDropOffDetailCallback(RentalDropOffActivity activity) {
        dropOffActivity = activity;
    }

    @Override
    public void onStart() {
        dropOffActivity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String error) {
        dropOffActivity.hideProgressDialog();
        dropOffActivity.snackbarHelper.show(dropOffActivity.dropOffBinding.getRoot(), error);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject resultObject) {
        dropOffActivity.hideProgressDialog();


        try {

            // The map is prepared before the new trip data reaches updateTripUi. Any exception
            // from parsing through the UI update is only printed, so the steps after it are
            // skipped.
            dropOffActivity.initMapIfNeeded();
            Gson gson = new GsonBuilder().create();
            dropOffActivity.tripDetail = TextUtils.isEmpty(resultObject.toString()) ? null : gson.fromJson(resultObject.toString(), TripDetailAPIModel.class);
            dropOffActivity.trip = dropOffActivity.tripDetail.getTrip();
            dropOffActivity.passenger = dropOffActivity.tripDetail.getUser();
            dropOffActivity.updateTripUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
