/*
 * Dialog button handler that cancels the dialog rather than dismissing it, so the dialog's cancel
 * listener, when one is set, runs too.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class AddVehicleCancelDialogListener implements DialogInterface.OnClickListener {
    final AddVehicleActivity activity;

    AddVehicleCancelDialogListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
