/*
 * Handles the forgot password request: progress during the call, a logged error and snackbar on
 * failure, and a move to OTP verification on success.
 */
package com.jalritor.driver.ui.activity;

import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.AppLog;

import org.json.JSONObject;

class ForgotPasswordRequestCallback implements ApiCallback {
    final ForgotPasswordActivity activity;

    ForgotPasswordRequestCallback(ForgotPasswordActivity ac) {
        activity = ac;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        activity.hideProgressDialog();
        AppLog.error("onError : " + message);
        activity.snackbarHelper.show(activity.binding.rootLayout, message);
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        activity.hideProgressDialog();
        try {
            // The true flag, stored dial code and trimmed phone text go to OTP verification. If
            // starting it throws, the exception is printed and this screen stays open.
            OtpVerificationActivity.start(activity, true, activity.dialCode, activity.binding.etPhone.getText().toString().trim());
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
