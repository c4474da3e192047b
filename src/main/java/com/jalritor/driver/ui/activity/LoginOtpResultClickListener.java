/*
 * Ends the login OTP screen with RESULT_OK, returning the activity's mobileNumber under the
 * mobileNumber extra for the caller's onActivityResult.
 */
package com.jalritor.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class LoginOtpResultClickListener implements View.OnClickListener {
    final LoginOtpVerificationActivity activity;

    LoginOtpResultClickListener(LoginOtpVerificationActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("mobileNumber", activity.mobileNumber);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
