/*
 * Runnable that, when run, asks the new-request activity to play its request sound, so that call
 * can be scheduled as a task.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

/**
 * Runnable that invokes the activity's {@link DeliveryNewRequestActivity#playRequestSound()} method.
 */
class NewRequestRefreshRunnable implements Runnable {

    final DeliveryNewRequestActivity activity;

    NewRequestRefreshRunnable(DeliveryNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playRequestSound();
    }
}
