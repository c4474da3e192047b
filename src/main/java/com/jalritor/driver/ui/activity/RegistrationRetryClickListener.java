/*
 * Dialog button handler for the registration screen that sends the user to the app settings
 * through openAppSettings, whichever button is pressed.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class RegistrationRetryClickListener implements DialogInterface.OnClickListener {

    final RegistrationActivity activity;

    RegistrationRetryClickListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.openAppSettings();
    }

}
