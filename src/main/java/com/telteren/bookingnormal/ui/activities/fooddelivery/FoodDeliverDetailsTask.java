/*
 * JSON request task that passes a successful response to the delivery screen's parseDirections and
 * drops every failure, so a failed request leaves the route as it was and shows no message.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.annotation.SuppressLint;
import android.content.Context;

import com.telteren.core.utils.JsonTask;

import org.json.JSONObject;

class FoodDeliverDetailsTask extends JsonTask {
    final FoodDeliverActivity activity;

    /**
     * Declares Exception because the JsonTask constructor it calls does, so callers must handle
     * it.
     */
    FoodDeliverDetailsTask(FoodDeliverActivity activity, Context context) throws Exception {
        super(context);
        this.activity = activity;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    protected void onResult(int responseCode, JSONObject response) {
        activity.parseDirections(response);
    }

    @Override
    protected void onFailure(int responseCode, String message) {
        // Failures are ignored.
    }
}
