/*
 * Response handler for the passenger rating request. Errors hide the progress dialog and show the
 * message at the submit button, leaving the form for a retry. Success closes the rating screen
 * through onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RatingSubmitCallback implements ApiCallback {
    final RatePassengerActivity activity;

    RatingSubmitCallback(RatePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.btnSubmit, s);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.hideProgressDialog();
        activity.onBackPressed();
    }

}
