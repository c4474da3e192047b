/*
 * Loads the fare for PaymentInfoActivity and opens the dialog that matches the trip's price type.
 * The response is parsed into fareModel, and tripDetail, which PaymentInfoLoadCallback fills, must
 * already be set, because its fare details choose the dialog.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.telteren.bookingnormal.ui.models.FareModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.Gson;

class PaymentFareLoadCallback implements ApiCallback {
    final PaymentInfoActivity activity;

    PaymentFareLoadCallback(PaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        activity.fareModel = new Gson().fromJson(response.toString(), FareModel.class);
        if (activity.fareModel != null) {
            // Price type 2 opens the fare chart; any other value opens the receipt.
            if (activity.tripDetail.getFareDetails().getPriceType() == 2) {
                activity.showFareChartDialog();
            } else {
                // Open Trip Receipt Dialog
                activity.showReceiptDialog();
            }
        }
    }

    @Override
    public void onError(int statusCode, String error) {
        // On error the progress dialog is hidden and nothing else is shown.
        activity.hideProgressDialog();
    }
}
