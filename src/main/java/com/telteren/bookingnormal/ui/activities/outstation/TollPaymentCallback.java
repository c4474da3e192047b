/*
 * Response listener for a toll payment on the drop-off screen. It shows the progress dialog when
 * the request starts and hides it on either outcome. A server error message, or a fixed toll
 * success message, then appears as a snackbar on the screen's root view.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import org.json.JSONObject;

import app.databinding.StringRes;

import com.telteren.core.network.callback.ApiCallback;

class TollPaymentCallback implements ApiCallback {
    final OutStationDropOffActivity activity;

    TollPaymentCallback(OutStationDropOffActivity dropOffActivity) {
        this.activity = dropOffActivity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int pos, String msg) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(),msg);
    }

    @Override
    public void onSuccess(int pos, JSONObject response) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), activity.getString(StringRes.toll_success_message));
    }
}
