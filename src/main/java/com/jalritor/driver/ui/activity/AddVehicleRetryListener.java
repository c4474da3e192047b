/*
 * Dialog button handler that takes the user from the add-vehicle screen to the app settings
 * through openAppSettings, whichever button index arrives.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class AddVehicleRetryListener implements DialogInterface.OnClickListener {

    final AddVehicleActivity activity;

    AddVehicleRetryListener(AddVehicleActivity addVehicleActivity) {
        this.activity = addVehicleActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.openAppSettings();
    }

}
