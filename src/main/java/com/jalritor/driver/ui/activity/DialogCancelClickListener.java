/*
 * Dialog button handler for the vehicle document screen that cancels rather than dismisses the
 * dialog, so any cancel listener set on that dialog also runs.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class DialogCancelClickListener implements DialogInterface.OnClickListener {

    final VehicleDocumentRegistrationActivity activity;

    DialogCancelClickListener(VehicleDocumentRegistrationActivity vehicleDocumentRegistrationActivity) {
        this.activity = vehicleDocumentRegistrationActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

}
