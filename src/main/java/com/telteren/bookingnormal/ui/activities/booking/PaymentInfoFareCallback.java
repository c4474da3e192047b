/*
 * Handles the fare request for BookingPaymentInfoActivity. It shows the progress dialog on start
 * and hides it on success and on error, which shows nothing else. A successful reply is parsed
 * into activity.fareModel. The fare is then shown as fixed when the trip's price type is 2 and as
 * metered for any other value, so activity.tripDetail must already be loaded.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.FareModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class PaymentInfoFareCallback implements ApiCallback {
    final BookingPaymentInfoActivity activity;

    PaymentInfoFareCallback(BookingPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject data) {
        activity.hideProgressDialog();
        activity.fareModel = new Gson().fromJson(data.toString(), FareModel.class);
        if (activity.fareModel != null) {
            if (activity.tripDetail.getFareDetails().getPriceType().intValue() == 2) {
                activity.showFixedFareInfo();
            } else {
                activity.showMeteredFareInfo();
            }
        }
    }
}
