/*
 * Stop-button handler for the new-request screen. It halts the request sound only if a player
 * exists and is playing, then leaves through the activity's back handling.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

class RentalNewRequestStopListener implements View.OnClickListener {

    final RentalNewRequestActivity newRequestActivity;

    RentalNewRequestStopListener(RentalNewRequestActivity activity) {
        newRequestActivity = activity;
    }


    @Override
    public void onClick(View view) {
        if (newRequestActivity.mediaPlayer != null && newRequestActivity.mediaPlayer.isPlaying()) {
            newRequestActivity.mediaPlayer.stop();
        }
        newRequestActivity.onBackPressed();
    }


}
