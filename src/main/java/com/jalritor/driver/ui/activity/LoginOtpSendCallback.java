/*
 * Handles the reply to an OTP send or resend. A progress dialog covers the call, and errors show
 * the server message. A success counts an attempt, confirms the send, starts the resend timer and
 * swaps the resend link for the timer view.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

import com.jalritor.driver.R;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class LoginOtpSendCallback implements ApiCallback {
    final LoginOtpVerificationActivity activity;

    LoginOtpSendCallback(LoginOtpVerificationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.layoutRoot, message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgressDialog();
        // Incremented only on success, so failed sends do not count toward resendAttempts.
        activity.resendAttempts++;
        activity.snackbarHelper.show(activity.binding.layoutRoot, activity.getString(R.string.otp_sent));
        activity.startResendTimer();
        activity.binding.layoutTimer.setVisibility(View.VISIBLE);
        activity.binding.resendOtpView.setVisibility(View.GONE);
    }
}
