/*
 * Reports the result of a toll request on the drop-off screen and shows the progress dialog during
 * the call. Both outcomes end with a snackbar on the root view: the server's error text on
 * failure, or the fixed toll success message on success. The response body is not read.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import app.databinding.StringRes;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RentalDropOffTollCallback implements ApiCallback {

    final RentalDropOffActivity dropOffActivity;

    RentalDropOffTollCallback(RentalDropOffActivity activity) {
        dropOffActivity = activity;
    }

    @Override
    public void onStart() {
        dropOffActivity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String error) {
        dropOffActivity.hideProgressDialog();
        dropOffActivity.snackbarHelper.show(dropOffActivity.dropOffBinding.getRoot(), error);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject resultObject) {
        dropOffActivity.hideProgressDialog();

        dropOffActivity.snackbarHelper.show(dropOffActivity.dropOffBinding.getRoot(), dropOffActivity.getString(StringRes.toll_success_message));
    }
}
