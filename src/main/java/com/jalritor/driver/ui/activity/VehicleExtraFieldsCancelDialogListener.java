/*
 * Dialog button handler on the extra fields screen that cancels the dialog instead of dismissing
 * it, so the dialog's cancel listener, when one is set, also runs.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class VehicleExtraFieldsCancelDialogListener implements DialogInterface.OnClickListener {
    final VehicleRegistrationExtraFieldsActivity activity;

    VehicleExtraFieldsCancelDialogListener(VehicleRegistrationExtraFieldsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
