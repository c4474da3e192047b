/*
 * Handles the earning detail request. onStart shows the progress dialog, and both outcomes hide it
 * before anything else. An error shows the server message in a snackbar. Success converts
 * earning_details to an EarningModel through its JSON text and passes it to showEarning.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * The day's totals (earning_details) onto the earning detail screen.
 */
class EarningResponseCallback implements ApiCallback {
    final EarningDetailActivity activity;

    EarningResponseCallback(EarningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        JSONObject details = response.optJSONObject("earning_details");
        // A missing or non-object earning_details reaches showEarning as null, so that method must
        // accept null.
        activity.showEarning(details == null ? null : new Gson().fromJson(details.toString(), EarningModel.class));
    }
}
