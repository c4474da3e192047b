/*
 * Shows the time elapsed since the saved show_update_popup_timestamp as mm:ss in the status text.
 * It then schedules the owner's statusPollTask to run 1000 ms later.
 */
package com.telteren.bookingnormal.ui.activities;

import java.util.Locale;

class TimerTickRunnable
        implements Runnable {
    final TripActivityBase owner;

    TimerTickRunnable(TripActivityBase base) {
        owner = base;
    }

    @Override
    public void run() {
        // A missing timestamp defaults to now, which shows 00:00; an elapsed 125000 ms is 125 s
        // and shows 02:05.
        int elapsedMillis = (int) (System.currentTimeMillis() - owner.preferences.getLong("show_update_popup_timestamp", System.currentTimeMillis()));
        int elapsedSeconds = elapsedMillis / 1000;
        owner.binding.statusText.setText(String.format(Locale.ENGLISH, "%02d:%02d", Integer.valueOf(elapsedSeconds / 60), Integer.valueOf(elapsedSeconds % 60)));
        owner.handler.postDelayed(owner.statusPollTask, 1000L);
    }
}
