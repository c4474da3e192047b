/*
 * Positive button of a dialog on the edit profile screen; pressing it asks the activity to open
 * the app settings page.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class ProfileDialogConfirmListener implements DialogInterface.OnClickListener {
    private final EditProfileActivity activity;

    ProfileDialogConfirmListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
