/*
 * Trip-detail callback for the drop-off activity. The activity's progress dialog shows when the
 * request starts and hides on either outcome. An error message goes to a snackbar on the layout
 * root. A reply is parsed with Gson into tripDetail, trip and passenger, and then updateTripUi
 * redraws the screen.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * trip/detail reply on the drop-off screen: replaces trip and passenger and refreshes the UI.
 */
class DropOffDetailCallback implements ApiCallback {
    final DropOffActivity activity;

    DropOffDetailCallback(DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.dropOffBinding.getRoot(), s);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.hideProgressDialog();
        try {
            // An exception from parsing or from a null model lands in the catch, which only prints
            // it. Fields assigned before the throw keep their new values, and updateTripUi is
            // skipped.
            activity.tripDetail = TextUtils.isEmpty(jsonObject.toString()) ? null : new GsonBuilder().create().fromJson(jsonObject.toString(), TripDetailAPIModel.class);
            activity.trip = activity.tripDetail.getTrip();
            activity.passenger = activity.tripDetail.getUser();
            activity.updateTripUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
