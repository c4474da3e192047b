/*
 * Loads fare data for OutStationPaymentInfoActivity: the progress dialog covers the call, Gson
 * maps the JSON reply into the activity's fareModel field, and showFareReceipt runs only when that
 * mapping gives a non-null model.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.FareModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class OutStationFareCallback implements ApiCallback {
    final OutStationPaymentInfoActivity activity;

    OutStationFareCallback(OutStationPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String str) {
        // An error only hides the progress dialog; no message is shown and fareModel is left
        // unchanged.
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        activity.hideProgressDialog();
        activity.fareModel = new Gson().fromJson(jSONObject.toString(), FareModel.class);
        if (activity.fareModel != null) {
            activity.showFareReceipt();
        }
    }
}
