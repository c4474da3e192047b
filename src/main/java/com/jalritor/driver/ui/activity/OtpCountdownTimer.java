/*
 * Counts down the wait before an OTP can be resent. Each tick writes the remaining time as mm:ss,
 * and when the count ends the timer layout is hidden and the resend layout shown.
 */
package com.jalritor.driver.ui.activity;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;

class OtpCountdownTimer extends CountDownTimer {
    final OtpVerificationActivity activity;

    OtpCountdownTimer(OtpVerificationActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.binding.layoutTimer.setVisibility(View.GONE);
        activity.binding.layoutResend.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For example, 125400 ms left gives 125 seconds, which is 2 minutes and 5 seconds, shown
        // as 02:05.
        long seconds = millisUntilFinished / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;
        activity.binding.tvTimer.setText(String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds));
    }
}
