/*
 * Handles the pick-up order call. A progress dialog shows while it runs and an error just hides
 * it. Success hides it, records trip screen 2 in preferences and opens the pick-up complete screen
 * with 523.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class FoodPickUpOrderCallback implements ApiCallback {
    final FoodPickUpActivity activity;

    FoodPickUpOrderCallback(FoodPickUpActivity activity) {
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
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        activity.preferences.setTripScreen(2);
        FoodPickUpCompleteActivity.start(activity, 523);
    }
}
