/*
 * Handles the order-details request for FoodPickUpCompleteActivity. It shows a progress dialog on
 * start, reports errors in a snackbar on the parent layout, and on success parses the details
 * object with Gson into orderDetails before binding it.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.OrderDetailsModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class PickUpOrderCallback implements ApiCallback {
    final FoodPickUpCompleteActivity activity;

    PickUpOrderCallback(
            FoodPickUpCompleteActivity activity
    ){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }
    @Override
    public void onError(int status,
                        String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(
                activity.binding.parentLayout,
                message);
    }
    @Override
    public void onSuccess(int status,
                          JSONObject response) {
        activity.hideProgressDialog();
        // The response must carry a details object; binding runs only when Gson returns a non-null
        // model.
        activity.orderDetails = new Gson()
                .fromJson(
                        response.optJSONObject("details")
                                .toString(),
                        OrderDetailsModel.class);
        if (activity.orderDetails != null) {
            activity.bindOrderDetails();
        }
    }
}
