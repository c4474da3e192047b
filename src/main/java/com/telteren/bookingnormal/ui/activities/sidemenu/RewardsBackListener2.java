package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

/**
 * Back button handler for RewardPointsActivity, using the normal back navigation.
 */
class RewardsBackListener2 implements View.OnClickListener {
    private final RewardPointsActivity activity;

    RewardsBackListener2(RewardPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
