/*
 * Runs an image upload for the drop-off screen with a progress dialog and, on success, ends the
 * trip with the returned image URL. On error the server's message appears in a snackbar on the
 * root view.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * API callback for image upload in {@link DeliveryDropOffActivity}.
 */
class DropOffImageUploadCallback implements ApiCallback {

    final DeliveryDropOffActivity activity;

    DropOffImageUploadCallback(DeliveryDropOffActivity activity) {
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
        // optString returns an empty string when image_url is absent, so endTripWithImage is still
        // called in that case.
        String imageUrl = successResponse.optString("image_url");
        activity.endTripWithImage(imageUrl);
    }
}
