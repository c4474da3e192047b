/*
 * Polls the order's delivery status. A progress dialog shows at start, and an error hides it and
 * shows the message in a snackbar. Success parses the details object into the activity's order
 * model and fires the items-delivered handler when the new status marks delivery.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.OrderDetailsModel;
import com.telteren.core.network.callback.ApiCallback;

import app.databinding.events.ItemsDeliveredEvent;

import org.json.JSONObject;

class FoodDeliverCompleteStatusCallback implements ApiCallback {
    final FoodDeliverCompleteActivity activity;
    FoodDeliverCompleteStatusCallback(FoodDeliverCompleteActivity activity) {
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
        // Status "8" means the order was already delivered
        if (activity.orderDetails != null && "8".equals(activity.orderDetails.getCurrentDeliveryStatus())) {
            return;
        }

        activity.orderDetails = new Gson()
                .fromJson(response.optJSONObject("details")
                                .toString(),
                        OrderDetailsModel.class);
        // Only a delivered status hides the dialog and notifies the activity. Any other status
        // just refreshes the stored model.
        if ("8".equals(activity.orderDetails.getCurrentDeliveryStatus())) {
            activity.hideProgressDialog();
            activity.onItemsDelivered(new ItemsDeliveredEvent());
        }
    }
}
