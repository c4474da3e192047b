/*
 * Resend click handler for the login OTP screen that calls the activity's submitOtp with no
 * arguments and no checks of its own.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class LoginOtpResendClickListener implements View.OnClickListener {
    final LoginOtpVerificationActivity activity;

    LoginOtpResendClickListener(LoginOtpVerificationActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        activity.submitOtp();
    }
}
