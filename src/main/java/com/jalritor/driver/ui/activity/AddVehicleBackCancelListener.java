/*
 * Dialog button listener that only dismisses its dialog; it ignores which button was pressed and
 * does not touch the activity it holds.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class AddVehicleBackCancelListener implements DialogInterface.OnClickListener {
    final AddVehicleActivity activity;

    AddVehicleBackCancelListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
