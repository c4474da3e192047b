/*
 * Countdown for NewRequestActivity's incoming request: each tick redraws the timer text and
 * circular progress, and when the timer ends the request is auto-rejected.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.os.CountDownTimer;

import com.telteren.core.utils.TimeUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

class RequestCountdownTimer extends CountDownTimer {

    final NewRequestActivity activity;
    final int timeoutDurationSeconds;

    RequestCountdownTimer(NewRequestActivity activity, long totalTimeMillis, long intervalMillis, int timeoutDuration) {
        super(totalTimeMillis, intervalMillis);
        this.activity = activity;
        this.timeoutDurationSeconds = timeoutDuration;
    }

    @Override
    public void onFinish() {
        // The auto-reject flag is stored before rejecting with "Y", unlike the dialog's "N" path.
        activity.preferences.setAutoReject(true);
        activity.rejectWithReason("Y");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining time comes from wall-clock time since the stored request start, not from
        // millisUntilFinished. Example: a 30-second timeout started 12 s ago gives 18000 ms
        // remaining, shown through "%02d:%02d", and progress 30 - 18 = 12. Math.abs keeps elapsed
        // time positive if the stored start lies ahead of the clock.
        long totalMillis = TimeUnit.SECONDS.toMillis(timeoutDurationSeconds);
        long countdownMillis = Math.abs(activity.preferences.getNewRequestStartTime() - Calendar.getInstance().getTimeInMillis());
        long remainingMillis = totalMillis - countdownMillis;

        String formattedTime = TimeUtils.formatElapsed("%02d:%02d", remainingMillis);
        activity.binding.timerText.setText(formattedTime);

        long remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis);
        activity.binding.circleProgress.setValue(timeoutDurationSeconds - remainingSeconds);
    }
}
