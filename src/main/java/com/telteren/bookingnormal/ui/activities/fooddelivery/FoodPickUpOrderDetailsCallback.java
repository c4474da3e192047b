/*
 * Fetches order details for the pick-up screen. A progress dialog shows while the call runs, and
 * an error hides it and shows the message in a snackbar. Success parses the details object into
 * the activity's order model and shows it.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.OrderDetailsModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class FoodPickUpOrderDetailsCallback implements ApiCallback {
    final FoodPickUpActivity activity;
    FoodPickUpOrderDetailsCallback(FoodPickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.rootLayout, message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        // When the details object is missing, String.valueOf gives the text "null". Gson parses
        // that to a null model, so nothing is shown.
        activity.orderDetails = new Gson()
                .fromJson(String.valueOf(response.optJSONObject("details")),
                        OrderDetailsModel.class);
        if (activity.orderDetails != null) {
            activity.showOrderDetails();
        }
    }
}
