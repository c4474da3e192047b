/*
 * Toolbar navigation handler for SettingsActivity that makes a tap on the up arrow act like the
 * back action.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class SettingsBackListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsBackListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
