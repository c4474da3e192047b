/*
 * Loads one past trip for the trip-history detail screen, with a progress dialog covering the
 * call. Errors show a snackbar on the layout container. On success Gson parses the JSON into the
 * activity's tripDetail, which is passed to bindTripDetailFor, and any parse or binding exception
 * is caught and printed.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RentalTripHistoryDetailCallback implements ApiCallback {
    final RentalTripHistoryDetailActivity activity;
    RentalTripHistoryDetailCallback(RentalTripHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.layoutContainer, message);
    }

    @Override
    public void onSuccess(int code, JSONObject data) {
        activity.hideProgressDialog();
        // The content is made visible before parsing, so it shows even when parsing fails or
        // yields null.
        activity.binding.layoutContent.setVisibility(View.VISIBLE);
        try {
            Gson gson = new GsonBuilder().create();
            activity.tripDetail = TextUtils.isEmpty(data.toString()) ? null :
                    gson.fromJson(data.toString(), TripDetailAPIModel.class);
            if (null == activity.tripDetail) {
                return;
            }
            RentalTripHistoryDetailActivity.bindTripDetailFor(activity, activity.tripDetail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
