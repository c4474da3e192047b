/*
 * Checks the entered token OTP. It either submits the trimmed OTP for a token booking or shows an
 * error snackbar on the OTP view.
 */
package com.telteren.bookingnormal.ui.activities;

import android.text.TextUtils;
import android.view.View;

import app.driver.main.R;

class OtpSubmitClickListener
        implements View.OnClickListener {
    final MainActivity activity;

    OtpSubmitClickListener(MainActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        // At least 4 characters are needed after trimming: " 12345 " is sent as "12345", while "12
        // " is rejected.
        if (!TextUtils.isEmpty(activity.tokenOtpView.getOTP()) && activity.tokenOtpView.getOTP().trim().length() >= 4) {
            activity.requestTokenBooking(activity.tokenOtpView.getOTP().trim());
        } else {
            activity.snackbarHelper.show(activity.tokenOtpView.getLayout().getRoot(), activity.getString(R.string.error_please_enter_otp));
        }
    }
}
