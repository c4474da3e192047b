/*
 * JSON task whose result body goes straight to the activity to draw the route. Failures are
 * ignored, so the map keeps whatever route it already had.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.annotation.SuppressLint;
import android.content.Context;

import com.telteren.core.utils.JsonTask;

import org.json.JSONObject;

class FoodPickUpDetailsCallback extends JsonTask {
    final FoodPickUpActivity activity;
    /**
     * The constructor can throw, so callers must handle the exception.
     */
    FoodPickUpDetailsCallback(FoodPickUpActivity activity, Context context) throws Exception {
        super(context);
        this.activity = activity;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onResult(int code, JSONObject responseBody) {
        activity.drawRouteFromJson(responseBody);
    }

    @Override
    protected void onFailure(int code, String message) {

    }
}
