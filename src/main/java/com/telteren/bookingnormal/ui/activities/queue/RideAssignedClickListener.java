/*
 * Click handler of the ride-assigned button, also reached by back press: it stops the alert sound
 * if playing, opens TripPickupActivity and finishes the activity so the driver cannot return to
 * it.
 */
package com.telteren.bookingnormal.ui.activities.queue;

import android.view.View;

import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;

class RideAssignedClickListener implements View.OnClickListener {
    final QueueRideAssignedActivity activity;

    RideAssignedClickListener(QueueRideAssignedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
        }
        TripPickupActivity.start(activity);
        activity.finish();
    }
}
