/*
 * Handles the reply to the earning details request of FoodEarningDetailActivity. A wait dialog
 * covers the request. Errors appear in a snackbar on the root view. On success the parsed earning
 * model is handed to showEarnings.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import app.booking.driver.R;

import com.telteren.bookingnormal.ui.models.FoodEarningModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.GsonBuilder;

class EarningDetailsCallback implements ApiCallback {
    final FoodEarningDetailActivity activity;

    @Override
    public void onStart() {
        this.activity.showProgressDialogWithMessage(this.activity.getString(R.string.please_wait));
    }

    @Override
    public void onError(int code, String message) {
        this.activity.hideProgressDialog();
        this.activity.snackbarHelper.show(this.activity.binding.getRoot(), message);
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        this.activity.hideProgressDialog();
        // Without an "earning_details" object the model is null and the screen keeps its views.
        FoodEarningModel earningModel = new GsonBuilder().create().fromJson(String.valueOf(response.optJSONObject("earning_details")), FoodEarningModel.class);
        this.activity.showEarnings(earningModel);
    }

    EarningDetailsCallback(FoodEarningDetailActivity activity) {
        this.activity = activity;
    }
}
