/*
 * Loads one past trip for the history detail screen. Success reveals the content layout, parses
 * the body into a TripDetailAPIModel kept on the activity and, when that model is not null, binds
 * it. Errors show the server message in a snackbar on the layout container.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import android.text.TextUtils;
import android.view.View;

import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * API callback for loading trip history details in {@link DeliveryTripHistoryDetailActivity}.
 */
class TripHistoryDetailCallback implements ApiCallback {

    final DeliveryTripHistoryDetailActivity activity;

    TripHistoryDetailCallback(DeliveryTripHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String errorResponse) {
        activity.hideProgressDialog();

        activity.snackbarHelper.show(activity.binding.layoutContainer, errorResponse);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject successResponse) {
        activity.hideProgressDialog();
        // The content is shown before parsing, so it stays visible even when parsing fails.
        activity.binding.layoutContent.setVisibility(View.VISIBLE);
        // Parse and binding exceptions are only printed.
        try {
            Gson gson = new GsonBuilder().create();
            activity.tripDetailModel = TextUtils.isEmpty(successResponse.toString()) ? null : gson.fromJson(successResponse.toString(), TripDetailAPIModel.class);
            if (activity.tripDetailModel != null) {
                activity.bindTripDetail(activity.tripDetailModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
