/*
 * Back button handler on the new request screen. It stops the request sound if it is playing, then
 * runs the activity's back handling.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

class FoodNewRequestBackClickListener implements View.OnClickListener {
    final FoodNewRequestActivity activity;

    FoodNewRequestBackClickListener(FoodNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The null check covers a player that was never created.
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
        }
        activity.onBackPressed();
    }
}
