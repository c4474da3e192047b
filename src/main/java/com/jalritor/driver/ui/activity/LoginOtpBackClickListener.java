/*
 * Click handler for the login OTP screen that delegates to onBackPressed, matching the system back
 * key's behaviour.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class LoginOtpBackClickListener implements View.OnClickListener {
    final LoginOtpVerificationActivity activity;

    LoginOtpBackClickListener(LoginOtpVerificationActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
