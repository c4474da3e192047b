/*
 * Back button listener for the new-request screen: it stops the media player if one exists and is
 * playing, then calls onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;

class OutStationRequestBackClickListener implements View.OnClickListener {
    final OutStationNewRequestActivity activity;

    OutStationRequestBackClickListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The null and isPlaying checks keep stop from being called on an absent or idle player.
        if (this.activity.mediaPlayer != null && this.activity.mediaPlayer.isPlaying()) {
            this.activity.mediaPlayer.stop();
        }
        this.activity.onBackPressed();
    }
}
