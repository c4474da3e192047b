/*
 * Handles a click on the emergency contact screen. If any required permission is missing, it opens
 * the app's system settings page; otherwise it asks the activity to check permissions.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

import com.telteren.core.utils.AppUtils;

class EmergencyContactClickListener implements View.OnClickListener {

    private final EmergencyContactActivity activity;

    EmergencyContactClickListener(EmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.hasPermissions(activity.requiredPermissions))
            AppUtils.openAppSettings(activity);
        else
            activity.checkPermissions();
    }
}
