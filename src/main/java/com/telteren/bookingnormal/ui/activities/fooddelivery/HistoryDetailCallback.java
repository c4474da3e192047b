/*
 * Handles the reply to the order history detail request. A progress dialog without a message shows
 * while the request runs. An error hides it and shows the message in a snackbar on the root
 * layout. A success hides it, binds the parsed order to the activity and reveals the content.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

import com.telteren.bookingnormal.ui.models.OrderDetailsModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.Gson;

class HistoryDetailCallback implements ApiCallback {
    final FoodHistoryDetailActivity activity;

    @Override
    public void onStart() {
        this.activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        this.activity.hideProgressDialog();
        this.activity.snackbarHelper.show(this.activity.binding.rootLayout, message);
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        this.activity.hideProgressDialog();
        // The content stays hidden unless a model parses from the "details" object.
        OrderDetailsModel detailsModel = new Gson().fromJson(String.valueOf(response.optJSONObject("details")), OrderDetailsModel.class);
        if (detailsModel != null) {
            this.activity.bindOrderDetails(detailsModel);
            this.activity.binding.contentLayout.setVisibility(View.VISIBLE);
        }

    }

    HistoryDetailCallback(FoodHistoryDetailActivity activity) {
        this.activity = activity;
    }
}
