/*
 * Marks the driver as logged in, opens MainActivity and finishes the activity reached through
 * RunOnUiThreadRunnable and its subscription plan callback.
 */
package com.jalritor.driver.ui.activity;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class AutoLoginRunnable implements Runnable {
    final RunOnUiThreadRunnable owner;

    AutoLoginRunnable(RunOnUiThreadRunnable parent) {
        owner = parent;
    }

    @Override
    public void run() {
        owner.owner.activity.preferences.setBoolean("is_logged_in", true);
        MainActivity.start(owner.owner.activity);
        owner.owner.activity.finish();
    }
}
