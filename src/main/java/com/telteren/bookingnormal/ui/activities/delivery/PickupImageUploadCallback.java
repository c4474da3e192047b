/*
 * Handles an image upload on the pickup screen. On success it builds start-trip parameters from
 * the current trip id, the stored driver id and the returned image URL, then passes them to the
 * activity's startTrip. A progress dialog covers the upload and errors appear as a snackbar.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * API callback for image upload in {@link DeliveryTripPickupActivity}.
 */
class PickupImageUploadCallback implements ApiCallback {

    final DeliveryTripPickupActivity activity;

    PickupImageUploadCallback(DeliveryTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String errorResponse) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding6.getRoot(), errorResponse);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject successResponse) {
        activity.hideProgressDialog();
        // optString yields an empty string when image_url is absent, and that empty value is still
        // sent on.
        String imageUrl = successResponse.optString("image_url");

        // If a put fails, the exception is only printed and startTrip still runs with the keys
        // added so far.
        JSONObject params = new JSONObject();
        try {
            params.put("trip_id", String.valueOf(activity.trip.getTripId()));
            params.put("driver_id", activity.preferences.getStringOrEmpty("id"));
            params.put("image_url", imageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.startTrip(params);
    }
}
