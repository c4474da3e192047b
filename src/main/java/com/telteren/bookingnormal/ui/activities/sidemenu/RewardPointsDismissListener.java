/*
 * Closes the redeem dialog of RewardPointsActivity without checking or submitting the entered
 * points.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class RewardPointsDismissListener implements View.OnClickListener {
    private final RewardPointsActivity activity;

    RewardPointsDismissListener(RewardPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.redeemDialog.dismiss();
    }
}
