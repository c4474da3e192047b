/*
 * Loads the trips for one day, with a progress dialog and a wait message covering the call. An
 * error hides the dialog and shows the message in a snackbar. Success parses the "history" array
 * into a list and hands it to showTrips.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.databinding.StringRes;

import com.google.gson.Gson;
import com.telteren.core.network.callback.ApiCallback;

import java.util.List;

import org.json.JSONObject;

class TripsDayWiseCallback implements ApiCallback {
    private final TripsListDayWiseActivity activity;

    TripsDayWiseCallback(TripsListDayWiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialogWithMessage(activity.getString(StringRes.please_wait));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.rootLayout, errorMessage);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        activity.hideProgressDialog();
        // Without a "history" array the list is null and the screen keeps its rows.
        List trips = new Gson().fromJson(String.valueOf(response.optJSONArray("history")),
                new TripsDayWiseListType(this).getType());
        // showTrips receives a raw list whose element type comes only from the
        // TripsDayWiseListType token.
        activity.showTrips(trips);
    }
}
