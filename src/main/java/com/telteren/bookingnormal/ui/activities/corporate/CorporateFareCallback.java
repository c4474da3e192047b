/*
 * Loads the fare breakdown for the corporate payment screen and picks the dialog that shows it.
 * Gson parses the reply into activity.fareModel. The choice then reads activity.tripDetail, so the
 * trip detail must already be loaded, as CorporatePaymentInfoCallback does.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.FareModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class CorporateFareCallback implements ApiCallback {

    final CorporatePaymentInfoActivity activity;

    CorporateFareCallback(CorporatePaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();

    }

    @Override
    public void onError(int code, String error) {
        // A failure only hides the progress dialog, with no message.
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int code, JSONObject result) {
        activity.hideProgressDialog();
        activity.fareModel = new Gson()
                .fromJson(result.toString(), FareModel.class);
        if (activity.fareModel != null) {
            // Price type 2 opens the fare chart, and every other type opens the receipt.
            if (activity.tripDetail.getFareDetails().getPriceType() == 2) {
                activity.showFareChartDialog();
            } else activity.showReceiptDialog();
        }

    }
}
