/*
 * OK button for the registration success dialog. Dismissing it triggers
 * RegistrationNavigationDismissListener, which chooses the next screen.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class RegistrationErrorOkClickListener implements DialogInterface.OnClickListener {
    final RegistrationRequestCallback owner;

    RegistrationErrorOkClickListener(RegistrationRequestCallback parent) {
        owner = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
