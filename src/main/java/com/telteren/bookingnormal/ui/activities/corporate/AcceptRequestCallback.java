/*
 * Handles the server reply to accepting a new corporate ride request for
 * CorporateNewRequestActivity. A progress dialog shows while the call runs and is hidden on every
 * outcome. On success the pickup screen opens with the returned trip id.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import app.databinding.StringRes;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AcceptRequestCallback implements ApiCallback {
    final CorporateNewRequestActivity activity;

    AcceptRequestCallback(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String str) {
        activity.hideProgressDialog();
        // A message equal to the backend's ride-cancel text gets a cancelled dialog instead of a
        // snackbar. The isFinishing check keeps the dialog off an activity that is already
        // closing.
        if (str.equalsIgnoreCase(activity.getString(StringRes.ride_cancel_message_backend))) {
            if (!activity.isFinishing()) {
                activity.showRideCancelledDialog(str);
            }
        } else {
            activity.snackbarHelper.show(activity.binding.getRoot(), str);
        }
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        activity.hideProgressDialog();
        try {
            activity.openPickupScreen(jSONObject.getString("trip_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
