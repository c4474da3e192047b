/*
 * Runnable that plays the new-request sound on the new-request screen each time it runs.
 */
package com.telteren.bookingnormal.ui.activities.rental;

class RentalNewRequestRunnable implements Runnable {

    final RentalNewRequestActivity newRequestActivity;

    RentalNewRequestRunnable(RentalNewRequestActivity activity) {
        newRequestActivity = activity;
    }

    @Override
    public void run() {
        newRequestActivity.playRequestSound();
    }
}
