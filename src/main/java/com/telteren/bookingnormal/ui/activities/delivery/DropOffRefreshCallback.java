/*
 * Wraps a drop-off request. A progress dialog shows while it runs, and an error shows the server's
 * text in a snackbar. Success hides the dialog and calls the activity's onTripCompleted without
 * reading the response body.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * API callback in {@link DeliveryDropOffActivity} that completes the trip on success.
 */
class DropOffRefreshCallback implements ApiCallback {

    final DeliveryDropOffActivity activity;

    DropOffRefreshCallback(DeliveryDropOffActivity activity) {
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
        // Exceptions from onTripCompleted are caught and only printed, so they do not leave this
        // callback.
        try {
            activity.onTripCompleted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
