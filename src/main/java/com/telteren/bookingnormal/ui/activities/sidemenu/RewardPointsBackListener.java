/*
 * Stores the RewardPointsActivity and passes every click, whichever view sent it, on to that
 * activity's onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

/**
 * Back button handler for RewardPointsActivity, using the normal back navigation.
 */
class RewardPointsBackListener implements View.OnClickListener {
    private final RewardPointsActivity activity;

    RewardPointsBackListener(RewardPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
