/*
 * Click handler that calls the activity's sendOtp with its current dial code and mobile number,
 * both read at click time.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class LoginOtpVerifyClickListener implements View.OnClickListener {
    final LoginOtpVerificationActivity activity;

    LoginOtpVerifyClickListener(LoginOtpVerificationActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        activity.sendOtp(activity.dialCode, activity.mobileNumber);
    }
}
