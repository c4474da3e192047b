/*
 * API callback for the live tasks order request. It shows the progress dialog at start and hides
 * it on either outcome. Errors appear in a snackbar, and a success fills orderDetails and then the
 * tracking views.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import com.telteren.bookingnormal.ui.models.OrderDetailsModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.Gson;

class FoodLiveTasksOrderCallback implements ApiCallback {
    final FoodLiveTasksActivity activity;

    FoodLiveTasksOrderCallback(FoodLiveTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int responseCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), message);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        activity.hideProgressDialog();
        // A missing details object becomes the text "null", which Gson parses to null, so
        // populateTrackingUi is skipped.
        activity.orderDetails = new Gson().fromJson(String.valueOf(response.optJSONObject("details")), OrderDetailsModel.class);
        if (activity.orderDetails != null) {
            activity.populateTrackingUi();
        }
    }
}
