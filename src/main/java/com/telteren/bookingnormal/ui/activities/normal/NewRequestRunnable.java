/*
 * Runnable that plays NewRequestActivity's request sound on whatever thread runs it.
 */
package com.telteren.bookingnormal.ui.activities.normal;

class NewRequestRunnable implements Runnable {

    final NewRequestActivity activity;

    NewRequestRunnable(NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playRequestSound();
    }
}
