/*
 * Handles the reply to a toll submission from the drop-off screen. A progress dialog shows during
 * the call, then a snackbar gives either the server error or the toll success string. The response
 * body is ignored.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import app.databinding.StringRes;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class DropOffTollCallback implements ApiCallback {
    final CorporateDropOffActivity activity;

    DropOffTollCallback(CorporateDropOffActivity activity) {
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
        activity.snackbarHelper.show(activity.binding.getRoot(), activity.getString(StringRes.toll_success_message));
    }
}
