/*
 * Handles the reply to LoginPhoneWithPasswordActivity's OTP-send request and opens the matching
 * verification screen. showOtp is fixed at construction and picks the screen:
 * OtpVerificationActivity, which LoginPhonePasswordCallback uses when no password is set, or
 * LoginOtpVerificationActivity, used when the phone is unverified. After a success the password
 * screen always finishes.
 */
package com.jalritor.driver.ui.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.telteren.core.network.callback.ApiCallback;

class LoginPhoneOtpCallback implements ApiCallback {
    final LoginPhoneWithPasswordActivity activity;
    final boolean showOtp;

    LoginPhoneOtpCallback(LoginPhoneWithPasswordActivity activity, boolean showOtp) {
        this.activity = activity;
        this.showOtp = showOtp;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.btnGo, message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        if (showOtp) {
            OtpVerificationActivity.start(activity, true, activity.dialCode, activity.binding.etPhone.getText().toString().trim());
        } else {
            try {
                // Both limits are read from the otp_attempt object. If that object or either field
                // is missing, the JSONException path starts the screen through the three-argument
                // overload, without limits.
                int resendTimeout = response.getJSONObject("otp_attempt").getInt("resend_timeout");
                int maxAttempt = response.getJSONObject("otp_attempt").getInt("max_attempt");
                LoginOtpVerificationActivity.start(activity, activity.dialCode, activity.binding.etPhone.getText().toString().trim(), resendTimeout, maxAttempt);
            } catch (JSONException e) {
                e.printStackTrace();
                LoginOtpVerificationActivity.start(activity, activity.dialCode, activity.binding.etPhone.getText().toString().trim());
            }
        }
        activity.finish();
    }
}
