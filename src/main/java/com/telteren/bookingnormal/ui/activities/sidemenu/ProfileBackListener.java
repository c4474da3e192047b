/*
 * Sends a click on the edit profile screen's back control to the activity's onBackPressed, like
 * the system back button.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class ProfileBackListener implements View.OnClickListener {
    private final EditProfileActivity activity;

    ProfileBackListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
