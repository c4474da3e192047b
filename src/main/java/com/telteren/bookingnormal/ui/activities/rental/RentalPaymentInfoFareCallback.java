/*
 * Loads fare details for the payment-info screen, with a progress dialog covering the call. An
 * error only hides the dialog and shows no message. On success Gson parses the JSON into the
 * activity's fare field, and the fare receipt dialog opens only when that result is not null.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.FareModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RentalPaymentInfoFareCallback implements ApiCallback {
    final RentalPaymentInfoActivity activity;

    RentalPaymentInfoFareCallback(RentalPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int code, JSONObject data) {
        activity.hideProgressDialog();
        activity.fare = new Gson().fromJson(data.toString(), FareModel.class);
        if (null != activity.fare) {
            activity.showFareReceiptDialog();
        }
    }
}
