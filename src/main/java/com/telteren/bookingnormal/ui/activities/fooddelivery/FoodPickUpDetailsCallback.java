package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.annotation.SuppressLint;
import android.content.Context;

import com.telteren.core.utils.JsonRequestTask;

import org.json.JSONObject;

/**
 * Request task that hands a successful JSON response to the activity to draw the route; an error
 * changes nothing on screen.
 */
class FoodPickUpDetailsCallback extends JsonRequestTask {
    final FoodPickUpActivity activity;
    FoodPickUpDetailsCallback(FoodPickUpActivity activity, Context context) throws Exception {
        super(context);
        this.activity = activity;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onSuccess(int code, JSONObject responseBody) {
        activity.drawRouteFromJson(responseBody);
    }

    @Override
    protected void onError(int code, String message) {

    }
}
