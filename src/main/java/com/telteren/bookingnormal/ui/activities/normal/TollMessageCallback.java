/*
 * Response handler for a drop-off screen request. A progress dialog covers the call, and both
 * error and success end in a snackbar on the drop-off root view, success showing the
 * toll_success_message string.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import app.databinding.StringRes;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class TollMessageCallback implements ApiCallback {
    final DropOffActivity activity;

    TollMessageCallback(DropOffActivity activity) {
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
        activity.snackbarHelper.show(activity.dropOffBinding.getRoot(), activity.getString(StringRes.toll_success_message));
    }
}
