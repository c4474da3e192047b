/*
 * Dialog button handler for RegistrationBasicDetailsActivity whose only action is the activity's
 * openAppSettings call; it does not dismiss the dialog itself.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class BasicDetailsCancelListener implements DialogInterface.OnClickListener {
    final RegistrationBasicDetailsActivity activity;

    BasicDetailsCancelListener(RegistrationBasicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // "Go to settings" opens this app's settings page.
        activity.openAppSettings();
    }
}
