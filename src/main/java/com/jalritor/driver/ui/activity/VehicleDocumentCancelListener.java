/*
 * Runs when a vehicle document dialog is cancelled. It opens the login screen and finishes the
 * document screen, so back does not return to it.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class VehicleDocumentCancelListener implements DialogInterface.OnCancelListener {

    final VehicleDocumentRegistrationActivity activity;

    VehicleDocumentCancelListener(VehicleDocumentRegistrationActivity vehicleDocumentRegistrationActivity) {
        this.activity = vehicleDocumentRegistrationActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        LoginActivity.start(this.activity);
        this.activity.finish();
    }

}
