/*
 * Runnable that, when run, makes the new request activity play its request sound.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

class FoodNewRequestRunnable implements Runnable {
    final FoodNewRequestActivity activity;

    FoodNewRequestRunnable(FoodNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playRequestSound();
    }
}
