/*
 * A dialog button handler for the vehicle document registration screen. It closes the dialog whose
 * button was pressed, for any button index, and does not call the activity.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class VehicleDialogDismissListener implements DialogInterface.OnClickListener {
    final VehicleDocumentRegistrationActivity activity;

    VehicleDialogDismissListener(VehicleDocumentRegistrationActivity vehicleDocumentRegistrationActivity) {
        this.activity = vehicleDocumentRegistrationActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
