/*
 * Click handler that stops the request sound, if a player exists and is playing, and then runs the
 * new request screen's back handling.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;

class StopRingtoneClickListener implements android.view.View.OnClickListener {
    final CorporateNewRequestActivity activity;

    StopRingtoneClickListener(CorporateNewRequestActivity activity) {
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
