/*
 * Counts down the OTP resend wait, writing the remaining time as mm:ss on each tick. When it
 * finishes, the timer is hidden, and the resend view shows only while resendAttempts is below
 * maxResendAttempts.
 */
package com.jalritor.driver.ui.activity;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class LoginOtpCountDownTimer extends CountDownTimer {
    final LoginOtpVerificationActivity activity;

    LoginOtpCountDownTimer(LoginOtpVerificationActivity ac, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = ac;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        long millis = millisUntilFinished;
        // Seconds are the remainder after whole minutes: 125000 ms gives 2 minutes and 125 minus
        // 120 = 5 seconds, shown as 02:05.
        String hms = String.format(Locale.ENGLISH, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
        activity.binding.timerText.setText(hms);

    }

    @Override
    public void onFinish() {
        activity.binding.layoutTimer.setVisibility(View.GONE);
        if (activity.resendAttempts < activity.maxResendAttempts) {
            activity.binding.resendOtpView.setVisibility(View.VISIBLE);
        } else {
            activity.binding.resendOtpView.setVisibility(View.GONE);
        }

    }
}
