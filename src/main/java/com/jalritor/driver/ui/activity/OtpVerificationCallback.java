/*
 * Handles the request that sends an OTP. A progress dialog covers the call, and an error hides it
 * and shows the server message. On success a snackbar confirms, the resend countdown starts, and
 * the screen swaps from the send section to the verify section.
 */
package com.jalritor.driver.ui.activity;

import com.jalritor.driver.R;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class OtpVerificationCallback implements ApiCallback {

    final OtpVerificationActivity activity;

    OtpVerificationCallback(OtpVerificationActivity otpVerificationActivity) {
        this.activity = otpVerificationActivity;
    }

    @Override // com.telteren.core.network.callback.ApiCallback
    public void onStart() {
        this.activity.showProgressDialog();
    }

    @Override // com.telteren.core.network.callback.ApiCallback
    public void onSuccess(int i, JSONObject response) {
        this.activity.hideProgressDialog();
        this.activity.snackbarHelper.show(this.activity.binding.layoutMain, this.activity.getString(R.string.otp_sent));
        // startTimer runs on every success, a resend included, and the countdown panel is made
        // visible just below.
        this.activity.startTimer();
        // 0 is View.VISIBLE and 8 is View.GONE, so the verify section replaces the send section
        // and the countdown replaces the resend link.
        this.activity.binding.layoutVerifyOtp.setVisibility(0);
        this.activity.binding.layoutSendOtp.setVisibility(8);
        this.activity.binding.layoutTimer.setVisibility(0);
        this.activity.binding.layoutResend.setVisibility(8);
    }

    @Override // com.telteren.core.network.callback.ApiCallback
    public void onError(int i, String str) {
        this.activity.hideProgressDialog();
        this.activity.snackbarHelper.show(this.activity.binding.layoutMain, str);
    }
}
