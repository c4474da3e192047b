/*
 * Sends clicks on the attached view to RatingsActivity.onBackPressed, giving them the same effect
 * as the system back action.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class RatingsBackClickListener implements View.OnClickListener {
    final RatingsActivity activity;

    RatingsBackClickListener(RatingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
