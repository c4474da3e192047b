/*
 * Reports the result of a withdraw request. A progress dialog covers the request. An error is
 * logged and shown as a snackbar on the root layout, and a success shows the activity's success
 * dialog.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.AppLog;

import org.json.JSONObject;

class WithdrawCallback implements ApiCallback {

    final WithdrawMoneyActivity activity;

    WithdrawCallback(final WithdrawMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();

    }

    @Override
    public void onError(int errorCode, String message) {
        activity.hideProgressDialog();
        AppLog.log("onError : " + message);
        activity.snackbarHelper.show(activity.binding.rootLayout, message);

    }

    @Override
    public void onSuccess(int status, JSONObject response) {
        activity.hideProgressDialog();
        activity.showSuccessDialog();
    }
}
