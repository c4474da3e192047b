package com.telteren.bookingnormal.ui.activities.delivery;

import android.os.CountDownTimer;

import com.telteren.core.utils.TimeUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Countdown timer that drives the request-expiry countdown in
 * {@link DeliveryNewRequestActivity}.
 *
 * Each tick recomputes the remaining time from the stored request timestamp,
 * formats it for display and updates the progress bar; on finish it sets the
 * timed-out flag and auto-rejects the request.
 */
class RequestCountdownTimer extends CountDownTimer {

    final DeliveryNewRequestActivity activity;
    final int durationSeconds;

    RequestCountdownTimer(DeliveryNewRequestActivity activity,
            long millisInFuture, long countDownInterval, int durationSeconds) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public void onFinish() {
        // The timed-out flag is set before rejecting. Expiry passes "Y"; a rejection from the
        // dialog passes "N".
        activity.preferences.setAutoReject(true);
        activity.autoRejectRequest("Y");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining time comes from the stored request timestamp, not millisUntilFinished.
        // Example: 30 s duration and a request 12 s old give 18000 ms.
        long totalTimeMillis = TimeUnit.SECONDS.toMillis(durationSeconds)
            - Math.abs(activity.preferences.getNewRequestStartTime()
                - Calendar.getInstance().getTimeInMillis());
        activity.binding.timerText.setText(TimeUtils.formatElapsed("%02d:%02d",
            totalTimeMillis));
        // The progress value is elapsed seconds: with the example above, 30 - 18 = 12.
        activity.binding.circleProgress.setValue(TimeUnit.SECONDS.toSeconds(durationSeconds)
            - TimeUnit.MILLISECONDS.toSeconds(totalTimeMillis));
    }
}
