/*
 * Click handler that stops NewRequestActivity's media player when it exists and is playing, then
 * runs the activity's back handling, so the sound stops before the screen is left.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

class StopPlayerClickListener implements View.OnClickListener {

    final NewRequestActivity activity;

    StopPlayerClickListener(NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
        }
        activity.onBackPressed();
    }
}
