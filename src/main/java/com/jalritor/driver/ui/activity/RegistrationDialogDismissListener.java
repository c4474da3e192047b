/*
 * Dialog button handler for the registration screen that just dismisses its dialog; the button
 * index is ignored and the held activity is not touched.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class RegistrationDialogDismissListener implements DialogInterface.OnClickListener {

    final RegistrationActivity activity;

    RegistrationDialogDismissListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
