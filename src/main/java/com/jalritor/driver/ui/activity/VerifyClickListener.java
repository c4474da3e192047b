/*
 * Forwards a click on the verify button to the OTP screen. There, a blank code shows an error and
 * any other code is submitted trimmed.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class VerifyClickListener implements View.OnClickListener {
    final OtpVerificationActivity activity;

    VerifyClickListener(OtpVerificationActivity otpVerificationActivity) {
        this.activity = otpVerificationActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.verifyEnteredOtp();
    }
}
