/*
 * Runs a countdown on the trip activity. Each tick writes the remaining whole minutes, a space and
 * the minutes label into the ETA text. When it finishes, the activity's current position is
 * reported as strings to onRealtimeLocation.
 */
package com.telteren.bookingnormal.ui.activities;

import android.os.CountDownTimer;

import com.telteren.bookingnormal.R;

import java.text.MessageFormat;

class LocationCountdownTimer extends CountDownTimer {
    final  BaseTripActivity fragment;

    LocationCountdownTimer(BaseTripActivity fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }


    @Override
    public void onFinish() {
        // currentLatLng is read when the timer ends, so it must be non-null by then.
        fragment.onRealtimeLocation(String.valueOf(fragment.currentLatLng.latitude), String.valueOf(fragment.currentLatLng.longitude));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors, so 119999 ms left shows 1 and anything under 60000 ms shows 0.
        fragment.binding.tripPanel.tvEta.setText(MessageFormat.format("{0}{1}{2}", String.valueOf(millisUntilFinished / 1000 / 60), fragment.getString(R.string.space), fragment.getString(R.string.min)));
    }
}
