/*
 * Handles the network call that completes a delivery. When the call starts, a progress dialog
 * shows and the activity's countdown begins. Success hides the dialog and has the activity
 * complete the delivery, while an error only hides the dialog.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class FoodDeliverCompleteCallback implements ApiCallback {
    final FoodDeliverCompleteActivity activity;
    FoodDeliverCompleteCallback(FoodDeliverCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
        activity.startCountDown();
    }

    @Override
    public void onError(int statusCode, String message) {
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        activity.completeDelivery();
    }
}
