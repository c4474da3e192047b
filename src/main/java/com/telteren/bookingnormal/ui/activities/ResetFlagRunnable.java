/*
 * Runnable that clears the main activity's exitPending flag when it runs.
 */
package com.telteren.bookingnormal.ui.activities;

class ResetFlagRunnable
        implements Runnable {
    final MainActivity activity;

    ResetFlagRunnable(MainActivity activity2) {
        activity = activity2;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
