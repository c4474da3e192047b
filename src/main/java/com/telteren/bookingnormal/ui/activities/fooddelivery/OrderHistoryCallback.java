/*
 * Fills FoodEarningDetailActivity's order list from the history response. onStart is empty, and
 * neither result path touches the progress dialog. Errors appear in a snackbar on the root view.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.telteren.bookingnormal.ui.models.OrderHistoryListModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.Gson;

class OrderHistoryCallback implements ApiCallback {
    final FoodEarningDetailActivity activity;

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        // The whole response is parsed as the list model, not a nested object.
        OrderHistoryListModel historyModel = new Gson().fromJson(response.toString(), OrderHistoryListModel.class);
        if (historyModel != null) {
            // Clearing first means a reload replaces the rows instead of appending duplicates.
            this.activity.adapter.clearItems();
            this.activity.adapter.addItems(historyModel.getOrderHistoryListList());
        }

    }

    @Override
    public void onError(int code, String message) {
        this.activity.snackbarHelper.show(this.activity.binding.getRoot(), message);
    }

    OrderHistoryCallback(FoodEarningDetailActivity activity) {
        this.activity = activity;
    }
}
