/*
 * Drives the countdown on the new-request screen. Each tick recomputes the time left from the
 * request start time stored in preferences, not from millisUntilFinished, then updates the timer
 * text and the circular progress. When the timer finishes it sets the auto-reject flag and calls
 * autoRejectRequest with "Y".
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.os.CountDownTimer;

import com.telteren.core.utils.TimeUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

class RentalRequestCountdownTimer extends CountDownTimer {
    final RentalNewRequestActivity activity;
    final int totalSeconds;

    RentalRequestCountdownTimer(RentalNewRequestActivity activity, long millisInFuture, long countDownInterval, int totalSeconds) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public void onFinish() {
        activity.preferences.setAutoReject(true);
        activity.autoRejectRequest("Y");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long limit = TimeUnit.SECONDS.toMillis(totalSeconds);
        // remaining time in milliseconds, measured from when the request was received
        long seconds = limit - Math.abs(activity.preferences.getNewRequestStartTime() - Calendar.getInstance().getTimeInMillis());
        String text = TimeUtils.formatElapsed("%02d:%02d", seconds);
        activity.binding.timerText.setText(text);
        // Progress counts elapsed seconds: with totalSeconds 30 and 12000 ms left, the value is 30
        // - 12 = 18.
        activity.binding.circleProgress.setValue(TimeUnit.SECONDS.toSeconds(totalSeconds) - TimeUnit.MILLISECONDS.toSeconds(seconds));
    }
}
