/*
 * Handles the reply to a drop-off status update. A progress dialog shows during the call, and
 * errors show the server message in a snackbar. Success calls onTripCompleted, whose exceptions
 * are only logged.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class DropOffStatusCallback implements ApiCallback {
    final CorporateDropOffActivity activity;

    DropOffStatusCallback(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String str) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), str);
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        activity.hideProgressDialog();
        try {
            activity.onTripCompleted();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
