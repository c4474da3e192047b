/*
 * Countdown for a pending request on OutStationNewRequestActivity: each tick redraws the timer
 * text and circular progress, and when it finishes it sets the auto-reject flag and sends a reject
 * with "Y".
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.os.CountDownTimer;

import com.telteren.core.utils.TimeUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

class OutStationRequestCountdownTimer extends CountDownTimer {
    final OutStationNewRequestActivity activity;
    final int durationSeconds;

    OutStationRequestCountdownTimer(OutStationNewRequestActivity activity, long millisInFuture, long countDownInterval, int durationSeconds) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public void onFinish() {
        activity.preferences.setAutoReject(true);
        activity.sendRejectRequest("Y");
    }

    @Override
    public void onTick(long j) {
        // Remaining time is measured from the stored request timestamp
        j = TimeUnit.SECONDS.toMillis((long) this.durationSeconds) - Math.abs(activity.preferences.getNewRequestStartTime() - Calendar.getInstance().getTimeInMillis());
        activity.binding.timerText.setText(TimeUtils.formatElapsed("%02d:%02d", j));
        // Progress shows elapsed whole seconds: 30 - 18 = 12 in the example above; toSeconds on a
        // seconds value leaves the duration unchanged.
        activity.binding.circleProgress.setValue(TimeUnit.SECONDS.toSeconds((long) this.durationSeconds) - TimeUnit.MILLISECONDS.toSeconds(j));
    }
}
