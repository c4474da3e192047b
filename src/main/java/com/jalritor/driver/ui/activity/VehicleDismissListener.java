/*
 * A dialog button handler for the vehicle document registration screen. It dismisses its dialog
 * whatever button index arrives and leaves the stored activity untouched.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class VehicleDismissListener implements DialogInterface.OnClickListener {
    final VehicleDocumentRegistrationActivity activity;

    VehicleDismissListener(VehicleDocumentRegistrationActivity vehicleDocumentRegistrationActivity) {
        this.activity = vehicleDocumentRegistrationActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
