/*
 * Loads weekly trip history for TripsListWeekWiseActivity, with a progress dialog and a wait
 * message covering the call. An error hides the dialog and shows the message in a snackbar on the
 * root view. Success appends the parsed weeks to the adapter.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.databinding.StringRes;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;
import com.telteren.core.network.callback.ApiCallback;

import java.util.List;

import org.json.JSONObject;

class TripsWeekCallback implements ApiCallback {
    private final TripsListWeekWiseActivity activity;

    TripsWeekCallback(TripsListWeekWiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialogWithMessage(activity.getString(StringRes.please_wait));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), errorMessage);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        activity.hideProgressDialog();
        // Reads the "history" array from the response. The parsed weeks are appended to the adapter,
        // and a null parse result leaves the adapter unchanged.
        List<TripHistoryWeeklyModel> models = new Gson()
                .fromJson(String.valueOf(response.optJSONArray("history")),
                        new TripHistoryWeeklyListType(this).getType());
        // String.valueOf passes a missing array to Gson as the text "null", which parses to a null
        // list, hence this check.
        if(models != null) {
            activity.adapter.addWeeks(models);
        }
    }
}
