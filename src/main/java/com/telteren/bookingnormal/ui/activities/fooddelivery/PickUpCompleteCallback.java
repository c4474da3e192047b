/*
 * Ties an API request's lifecycle to FoodPickUpCompleteActivity: a progress dialog shows when the
 * request starts and hides on either outcome. Only a successful response goes on to
 * completeAndFinish, so an error leaves the screen open with nothing further shown.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class PickUpCompleteCallback implements ApiCallback {

    final FoodPickUpCompleteActivity activity;

    PickUpCompleteCallback(FoodPickUpCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int tag, String message) {
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int tag, JSONObject response) {
        activity.hideProgressDialog();
        activity.completeAndFinish();
    }
}
