/*
 * Dialog button handler that dismisses the dialog, returns the document adapter's items to the
 * caller as the itemList extra with RESULT_OK, and finishes the vehicle document screen.
 */
package com.jalritor.driver.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class VehicleDocumentSubmitClickListener implements DialogInterface.OnClickListener {
    final VehicleDocumentRegistrationActivity activity;

    VehicleDocumentSubmitClickListener(VehicleDocumentRegistrationActivity vehicleDocumentRegistrationActivity) {
        this.activity = vehicleDocumentRegistrationActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("itemList", activity.documentAdapter.getItems());
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
