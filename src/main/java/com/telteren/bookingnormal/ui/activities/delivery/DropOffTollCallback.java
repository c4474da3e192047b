/*
 * Reports the result of a toll request on the drop-off screen. A progress dialog runs from start
 * until either outcome. An error shows the server's message and success shows the fixed toll
 * success string, both as snackbars on the root view.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import app.databinding.StringRes;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * API callback for toll fare in {@link DeliveryDropOffActivity}.
 */
class DropOffTollCallback implements ApiCallback {

    final DeliveryDropOffActivity activity;

    DropOffTollCallback(DeliveryDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String errorResponse) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), errorResponse);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject successResponse) {
        activity.hideProgressDialog();
        // The success body is ignored; only the localized message resource is shown.
        activity.snackbarHelper.show(activity.binding.getRoot(),
            activity.getString(StringRes.toll_success_message));
    }
}
