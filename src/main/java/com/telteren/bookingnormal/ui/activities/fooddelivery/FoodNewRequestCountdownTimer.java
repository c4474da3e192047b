/*
 * Countdown for the new request screen. Each tick shows the remaining time and the elapsed
 * progress; when it finishes, it marks the request as auto-rejected and calls rejectRequest with
 * "Y".
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.os.CountDownTimer;

import com.telteren.core.utils.TimeUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

class FoodNewRequestCountdownTimer extends CountDownTimer {
    final FoodNewRequestActivity activity;

    final int totalSeconds;

    FoodNewRequestCountdownTimer(
            FoodNewRequestActivity activity,
            long millisInFuture,
            long timeout,
            int totalSeconds
    ) {
        super(millisInFuture, timeout);
        this.activity = activity;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining time is measured from the stored start time, not from millisUntilFinished. For
        // example, with totalSeconds 30 and a start 12,000 ms ago, millis is 30,000 minus 12,000,
        // which is 18,000.
        long millis = TimeUnit.SECONDS.toMillis(totalSeconds) - Math.abs(
                activity.preferences.getNewRequestStartTime() - Calendar.getInstance().getTimeInMillis()
        );
        activity.binding.timerText.setText(TimeUtils.formatElapsed("%02d:%02d", millis));
        // Progress is the elapsed seconds: 30 minus 18 gives 12. The outer SECONDS.toSeconds call
        // leaves the value unchanged.
        activity.binding.circleProgress.setValue(
                TimeUnit.SECONDS.toSeconds(totalSeconds - TimeUnit.MILLISECONDS.toSeconds(millis))
        );
    }

    @Override
    public void onFinish() {
        // The auto-reject flag is set before rejectRequest runs.
        activity.preferences.setAutoReject(true);
        activity.rejectRequest("Y");
    }
}
