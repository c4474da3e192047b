/*
 * Toolbar navigation handler that sends the tap through the rewards screen's Back handling.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class RewardsBackListener implements View.OnClickListener {
    final RewardsActivity activity;

    RewardsBackListener(RewardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
