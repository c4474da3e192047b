/*
 * Makes a click on the attached view call ReferFriendActivity.onBackPressed, matching the system
 * back action.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class ReferFriendBackClickListener implements View.OnClickListener {
    final ReferFriendActivity activity;

    ReferFriendBackClickListener(ReferFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
