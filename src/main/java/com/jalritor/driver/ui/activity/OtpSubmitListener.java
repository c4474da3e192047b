/*
 * Ends OTP verification by returning RESULT_OK to the caller with the activity's mobile number in
 * the mobileNumber extra, then closes the screen.
 */
package com.jalritor.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class OtpSubmitListener implements View.OnClickListener {
    final OtpVerificationActivity activity;

    OtpSubmitListener(OtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("mobileNumber", activity.mobileNumber);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
