/*
 * Runnable that plays the new request sound through the activity whenever it runs.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

class RequestTimeoutTask implements Runnable {
    final CorporateNewRequestActivity activity;

    RequestTimeoutTask(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playRequestSound();
    }
}
