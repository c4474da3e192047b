package com.telteren.bookingnormal.ui.activities.delivery;

import android.view.View;

/**
 * Back click listener in {@link DeliveryNewRequestActivity}.
 * If a request sound is playing it stops the player before delegating to the
 * activity's default back-press handling.
 */
class NewRequestBackClickListener implements View.OnClickListener {

    final DeliveryNewRequestActivity activity;

    NewRequestBackClickListener(DeliveryNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // stop() is called only on an existing, playing player, since MediaPlayer.stop in some
        // states raises an error.
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
        }
        activity.onBackPressed();
    }
}
