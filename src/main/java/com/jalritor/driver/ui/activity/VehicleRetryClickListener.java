/*
 * A dialog button handler for the vehicle document registration screen. It calls the activity's
 * retry for any button index and does not dismiss the dialog itself.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class VehicleRetryClickListener implements DialogInterface.OnClickListener {
    final VehicleDocumentRegistrationActivity activity;

    VehicleRetryClickListener(VehicleDocumentRegistrationActivity vehicleDocumentRegistrationActivity) {
        this.activity = vehicleDocumentRegistrationActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.retry();
    }
}
