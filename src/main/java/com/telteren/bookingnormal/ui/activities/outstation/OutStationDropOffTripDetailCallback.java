/*
 * Trip-detail callback for the out-station drop-off activity. The progress dialog shows on start
 * and hides on both outcomes, and errors appear in a snackbar on the binding root. On success, the
 * Gson model replaces tripDetail, trip and passenger, and updateTripUi redraws the screen.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * Reloads the trip detail on the drop-off screen and rebinds it.
 */
class OutStationDropOffTripDetailCallback implements ApiCallback {
    final OutStationDropOffActivity activity;

    OutStationDropOffTripDetailCallback(OutStationDropOffActivity dropOffActivity) {
        this.activity = dropOffActivity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int pos, String msg) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(),msg);
    }

    @Override
    public void onSuccess(int pos, JSONObject response) {
        // The dialog is hidden before parsing, so a parse failure never leaves it on screen.
        activity.hideProgressDialog();
        try {
            // Old data is cleared first. Any exception after this point leaves the screen cleared
            // and unbound.
            activity.initMapIfNeeded();
            Gson builder = new GsonBuilder().create();
            // A null reply makes toString throw here. That, or a null model reaching getTrip,
            // lands in the catch, which only prints, so updateTripUi does not run.
            activity.tripDetail = TextUtils.isEmpty(response.toString()) ?null : builder.fromJson(response.toString(), TripDetailAPIModel.class);
            // The trip and user must be taken from the new model before bindTripData reads them.
            activity.trip = activity.tripDetail.getTrip();
            activity.passenger = activity.tripDetail.getUser();
            activity.updateTripUi();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
