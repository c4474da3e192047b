/*
 * Fetches order details for the completion screen. A progress dialog shows while the call runs. An
 * error hides it and shows the server message in a snackbar, and success parses the response's
 * details object into the activity's order model and shows it.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.OrderDetailsModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class FoodDeliverCompleteDetailsCallback implements ApiCallback {
    final FoodDeliverCompleteActivity activity;
    FoodDeliverCompleteDetailsCallback(FoodDeliverCompleteActivity activity) {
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
        // A missing details object hands null to Gson, which returns null. The stored model is
        // then cleared and the show step below is skipped.
        activity.orderDetails = new Gson()
                .fromJson(response.optJSONObject("details") == null ? null
                                : response.optJSONObject("details").toString(),
                        OrderDetailsModel.class);
        if (activity.orderDetails != null) {
            activity.showOrderDetails();
        }
    }
}
