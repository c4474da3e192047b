/*
 * Handles the reply to the day-wise trip history request. A wait dialog shows while the request
 * runs. An error hides the dialog and shows the message in a snackbar over the recycler view. A
 * success hides the dialog and replaces the adapter's rows with the parsed order list.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import app.booking.driver.R;

import com.telteren.bookingnormal.ui.models.OrderHistoryListModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.Gson;

class DayWiseHistoryCallback implements ApiCallback {
    final FoodTripsListDayWiseActivity activity;

    @Override
    public void onStart() {
        this.activity.showProgressDialogWithMessage(this.activity.getString(R.string.please_wait));
    }

    @Override
    public void onError(int code, String message) {
        this.activity.hideProgressDialog();
        this.activity.snackbarHelper.show(this.activity.binding.recyclerView, message);
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        this.activity.hideProgressDialog();
        // The whole response is parsed as the list model, not a nested object.
        OrderHistoryListModel historyModel = new Gson().fromJson(response.toString(), OrderHistoryListModel.class);
        if (historyModel != null) {
            // Clearing first means a repeated load replaces the rows instead of appending
            // duplicates.
            this.activity.adapter.clearItems();
            this.activity.adapter.addItems(historyModel.getOrderHistoryListList());
        }

    }

    DayWiseHistoryCallback(FoodTripsListDayWiseActivity activity) {
        this.activity = activity;
    }
}
