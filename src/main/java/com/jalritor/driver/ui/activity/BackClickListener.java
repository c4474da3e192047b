/*
 * Forwards a click on the OTP screen's toolbar navigation icon to its back handling, which sets
 * result 0 and finishes the screen.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final OtpVerificationActivity activity;

    BackClickListener(OtpVerificationActivity otpVerificationActivity) {
        this.activity = otpVerificationActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
