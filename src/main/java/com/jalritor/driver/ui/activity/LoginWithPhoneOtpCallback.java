/*
 * ApiCallback for the user/sendotp request from LoginWithPhoneActivity: it shows a progress dialog
 * while the request runs, shows any error in a snackbar anchored on the Go button, and on success
 * opens the matching verification screen.
 */
package com.jalritor.driver.ui.activity;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * An OTP was sent to the number on the phone screen. setPassword true opens the verification that
 * leads to setting a password; false opens the OTP login with the server's resend timeout and
 * attempt limit (without them when the reply has none).
 */
class LoginWithPhoneOtpCallback implements ApiCallback {
    final LoginWithPhoneActivity activity;
    final boolean setPassword;

    LoginWithPhoneOtpCallback(LoginWithPhoneActivity activity, boolean setPassword) {
        this.activity = activity;
        this.setPassword = setPassword;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        // The dialog is hidden in both outcomes, so it never outlives the request.
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.btnGo, message);
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        activity.hideProgressDialog();
        // Read from the field again, so the number is whatever is typed when the reply arrives.
        String phone = activity.binding.etPhone.getText().toString().trim();
        JSONObject attempt = response.optJSONObject("otp_attempt");
        if (setPassword) {
            OtpVerificationActivity.start(activity, true, activity.dialCode, phone);
        } else if (attempt != null && attempt.has("resend_timeout") && attempt.has("max_attempt")) {
            LoginOtpVerificationActivity.start(activity, activity.dialCode, phone,
                    attempt.optInt("resend_timeout"), attempt.optInt("max_attempt"));
        } else {
            LoginOtpVerificationActivity.start(activity, activity.dialCode, phone);
        }
    }
}
