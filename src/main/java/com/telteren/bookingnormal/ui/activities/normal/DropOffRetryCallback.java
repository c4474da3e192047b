package com.telteren.bookingnormal.ui.activities.normal;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * The progress dialog is hidden before onTripCompleted runs. Any exception it throws is printed
 * and goes no further.
 */
class DropOffRetryCallback implements ApiCallback {
    final DropOffActivity activity;

    DropOffRetryCallback(DropOffActivity activity) {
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
            activity.onTripCompleted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
