/*
 * Dialog button handler that closes the dialog first and then finishes the add-vehicle activity,
 * without opening any other screen.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class AddVehicleDismissAndFinishListener implements DialogInterface.OnClickListener {
    final AddVehicleActivity activity;

    AddVehicleDismissAndFinishListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
