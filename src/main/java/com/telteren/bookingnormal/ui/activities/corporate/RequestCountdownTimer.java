/*
 * Counts down the time a driver has to answer a new request and shows what is left as text and as
 * circular progress. When time runs out it sets the auto-reject flag and rejects with "Y".
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.os.CountDownTimer;

import com.telteren.core.utils.TimeUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

class RequestCountdownTimer extends CountDownTimer {
    final CorporateNewRequestActivity activity;

    /**
     * Length of the answer window in seconds.
     */
    final int durationSeconds;

    RequestCountdownTimer(CorporateNewRequestActivity activity, long millisInFuture, long countDownInterval, int seconds) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.durationSeconds = seconds;
    }

    @Override
    public void onFinish() {
        activity.preferences.setAutoReject(true);
        activity.rejectRequestWithReason("Y");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long millis = TimeUnit.SECONDS.toMillis((long) this.durationSeconds);
        // Remaining time is measured from the stored request start time rather than from
        // millisUntilFinished. Example: a 30 s window started 12000 ms ago gives left = 30000 -
        // 12000 = 18000 ms and a progress value of 30 - 18 = 12.
        long left = millis - Math.abs(activity.preferences.getNewRequestStartTime() - Calendar.getInstance().getTimeInMillis());
        activity.binding.timerText.setText(TimeUtils.formatElapsed("%02d:%02d", left));
        activity.binding.circleProgress.setValue(TimeUnit.SECONDS.toSeconds((long) this.durationSeconds) - TimeUnit.MILLISECONDS.toSeconds(left));
    }
}
