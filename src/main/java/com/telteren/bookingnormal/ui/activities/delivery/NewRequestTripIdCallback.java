/*
 * Handles the reply to a request for a delivery trip id. A progress dialog shows while it runs,
 * and success opens the pickup screen with the returned trip_id. An error shows either a
 * ride-cancelled dialog or a snackbar.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import app.databinding.StringRes;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * API callback for requesting a delivery trip ID in {@link DeliveryNewRequestActivity}.
 */
class NewRequestTripIdCallback implements ApiCallback {

    final DeliveryNewRequestActivity activity;

    NewRequestTripIdCallback(DeliveryNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String errorResponse) {
        activity.hideProgressDialog();

        // Text matching the backend cancel message, with case ignored, is shown as a dialog; that
        // dialog is skipped once the activity is finishing.
        if (errorResponse.equalsIgnoreCase(activity.getString(StringRes.ride_cancel_message_backend))) {
            if (!activity.isFinishing()) {
                activity.showRideCancelledDialog(errorResponse);
            }
        } else {
            activity.snackbarHelper.show(activity.binding.getRoot(), errorResponse);
        }
    }

    @Override
    public void onSuccess(int responseCode, JSONObject successResponse) {
        activity.hideProgressDialog();
        try {
            // getString throws JSONException when trip_id is missing; the exception is only
            // printed, so the pickup screen is not opened and the user stays here.
            activity.openPickupActivity(successResponse.getString("trip_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
