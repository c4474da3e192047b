/*
 * Loads one trip's details for OutStationTripHistoryDetailActivity. A progress dialog spans the
 * call, and errors show as a snackbar on layoutContainer. A successful reply reveals
 * layoutContent, is parsed with Gson into tripDetail and is handed to bindTripDetails.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class OutStationTripHistoryDetailCallback implements ApiCallback {
    final OutStationTripHistoryDetailActivity activity;

    OutStationTripHistoryDetailCallback(OutStationTripHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String str) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.layoutContainer, str);
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        activity.hideProgressDialog();
        // The content is made visible before parsing, so it appears even when parsing fails or
        // yields null.
        activity.binding.layoutContent.setVisibility(0);
        try {
            Gson parser = new GsonBuilder().create();
            activity.tripDetail = TextUtils.isEmpty(jSONObject.toString()) ? null : parser.fromJson(jSONObject.toString(), TripDetailAPIModel.class);
            if (activity.tripDetail != null) {
                activity.bindTripDetails(activity.tripDetail);
            }
        } catch (Exception e) {
            // Exceptions from parsing or from bindTripDetails are only printed.
            e.printStackTrace();
        }
    }
}
