/*
 * API callback for the delivery screen's order request. It shows the progress dialog at start and
 * hides it on either outcome. Errors appear in a snackbar, and a success is parsed into the
 * activity's orderDetails, which is then bound to the views.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.telteren.bookingnormal.ui.models.OrderDetailsModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.Gson;

class FoodDeliverOrderCallback implements ApiCallback {
    final FoodDeliverActivity activity;

    FoodDeliverOrderCallback(FoodDeliverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int responseCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), message);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        activity.hideProgressDialog();
        // If details is missing, optJSONObject gives null and String.valueOf turns it into the
        // text "null". Gson parses that text to null, so bindOrderDetails is skipped.
        activity.orderDetails = new Gson().fromJson(
                String.valueOf(response.optJSONObject("details")),
                OrderDetailsModel.class
        );
        if (activity.orderDetails != null) {
            activity.bindOrderDetails();
        }
    }
}
