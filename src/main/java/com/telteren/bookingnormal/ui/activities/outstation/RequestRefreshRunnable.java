/*
 * Each run asks the new-request activity to play its request sound. How often it repeats depends
 * on whoever schedules it.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

class RequestRefreshRunnable implements Runnable {
    final OutStationNewRequestActivity activity;

    RequestRefreshRunnable(OutStationNewRequestActivity requestActivity) {
        this.activity = requestActivity;
    }

    @Override
    public void run() {
        activity.playRequestSound();
    }
}
