/*
 * Countdown that shows the remaining minutes in the trip screen's time label on each tick. When it
 * ends, it requests a fresh realtime estimate from the driver's location.
 */
package com.telteren.bookingnormal.ui.activities;

import android.os.CountDownTimer;

import app.driver.main.R;

import java.text.MessageFormat;

class OtpCountdownTimer
        extends CountDownTimer {
    final TripActivityBase owner;

    OtpCountdownTimer(TripActivityBase arrivedActivity, long timeInFuture, long countDownInterval) {
        super(timeInFuture, countDownInterval);
        owner = arrivedActivity;
    }

    @Override
    // android.os.CountDownTimer
    public void onFinish() {
        TripActivityBase activity = owner;
        // The estimate is skipped when no trip is loaded or when the saved trip screen is 4.
        if (activity.trip != null && activity.preferences.getTripScreen() != 4) {
            activity.updateRealtimeEstimate(String.valueOf(activity.driverLocation.latitude), String.valueOf(this.owner.driverLocation.longitude));
        }
    }

    @Override
    // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        // Shows whole minutes, rounded down: 185000 ms gives 185 s and shows "3" followed by the
        // min string.
        owner.binding.actions.tvTime.setText(MessageFormat.format("{0}{1}", String.valueOf((millisUntilFinished / 1000L) / 60L), owner.getString(R.string.min)));
    }
}
