/*
 * Handler for the retry call. It shows a progress dialog while the request runs. On success and on
 * error alike it hides the dialog and shows the congratulations dialog, so the user reaches the
 * same dialog on either outcome.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class FoodDeliverCompleteRetryCallback implements ApiCallback {
    final FoodDeliverCompleteActivity activity;
    FoodDeliverCompleteRetryCallback(FoodDeliverCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        activity.hideProgressDialog();
        activity.showCongratsDialog();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        activity.showCongratsDialog();
    }
}
