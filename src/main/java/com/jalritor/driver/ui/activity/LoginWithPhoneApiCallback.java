/*
 * Handles the reply to LoginWithPhoneActivity's user check and chooses between the password path,
 * an OTP and phone login.
 */
package com.jalritor.driver.ui.activity;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class LoginWithPhoneApiCallback implements ApiCallback {
    final LoginWithPhoneActivity activity;

    LoginWithPhoneApiCallback(LoginWithPhoneActivity activity) {
        this.activity = activity;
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
    public void onSuccess(int statusCode, JSONObject json) {
        activity.hideProgressDialog();
        // The password path applies when the reply marks a test account or the config auth_type is
        // "P" (default "O"). Example: auth_type "O" with is_test_account "N" goes to
        // loginWithPhone. A test account is passed on as true, which later makes the password
        // screen skip phone verification.
        if ("Y".equalsIgnoreCase(json.optString("is_test_account")) || ("P".equalsIgnoreCase(activity.preferences.getConfigString("auth_type", "O")))) {
            if ("Y".equalsIgnoreCase(json.optString("is_password_set"))) {
                LoginPhoneWithPasswordActivity.start(activity, activity.dialCode, activity.binding.etPhone.getText().toString().trim(), activity.flagResId, "Y".equalsIgnoreCase(json.optString("is_test_account")));
            } else {
                // No password has been set yet, so an OTP is sent instead.
                activity.sendOtp();
            }
        } else {
            activity.loginWithPhone();
        }
    }
}
