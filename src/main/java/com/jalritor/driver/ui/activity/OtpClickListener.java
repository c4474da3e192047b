/*
 * Click handler that resends the code by calling the activity's sendOtp with its dialCode and
 * mobileNumber, both read at click time.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class OtpClickListener implements View.OnClickListener {
    final OtpVerificationActivity activity;

    OtpClickListener(OtpVerificationActivity OtpVerificationActivity) {
        this.activity = OtpVerificationActivity;
    }

    @Override
    public void onClick(View v) {
        activity.sendOtp(activity.dialCode, activity.mobileNumber);
    }
}
