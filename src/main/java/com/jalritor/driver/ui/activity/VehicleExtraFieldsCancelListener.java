/*
 * When a dialog on the extra fields screen is cancelled, this opens the login screen and finishes
 * the activity so it does not stay behind.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class VehicleExtraFieldsCancelListener implements DialogInterface.OnCancelListener {
    final VehicleRegistrationExtraFieldsActivity activity;

    VehicleExtraFieldsCancelListener(VehicleRegistrationExtraFieldsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        LoginActivity.start(activity);
        activity.finish();
    }
}
