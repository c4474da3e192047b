/*
 * Fetches the fare for the payment-info screen. It parses the body into a FareModel stored on the
 * activity, then shows a price chart dialog when the trip's price type is 2 and a receipt dialog
 * otherwise. Errors only hide the progress dialog.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import com.telteren.bookingnormal.ui.models.FareModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.Gson;

/**
 * API callback for fare calculation in {@link DeliveryPaymentInfoActivity}.
 */
class PaymentFareCallback implements ApiCallback {

    final DeliveryPaymentInfoActivity activity;

    PaymentFareCallback(DeliveryPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String errorResponse) {
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int responseCode, JSONObject successResponse) {
        activity.hideProgressDialog();
        activity.fare = new Gson().fromJson(successResponse.toString(), FareModel.class);
        if (activity.fare != null) {
            // Reads the activity's tripDetail, so trip details must be loaded before this reply
            // arrives; for example, price type 1 shows the receipt.
            if (activity.tripDetail.getFareDetails().getPriceType() == 2) {
                activity.showPriceChartDialog();
            } else {
                activity.showReceiptDialog();
            }
        }
    }
}
