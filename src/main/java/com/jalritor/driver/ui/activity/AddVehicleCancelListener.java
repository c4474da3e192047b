/*
 * Reacts to a cancelled dialog by opening the login screen and then finishing the add-vehicle
 * activity, so it does not stay on the back stack.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class AddVehicleCancelListener implements DialogInterface.OnCancelListener {
    final AddVehicleActivity activity;

    AddVehicleCancelListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        LoginActivity.start(activity);
        activity.finish();
    }
}
