/*
 * OK handler for the subscription registration dialog; it only dismisses the dialog, and
 * VehicleRegistrationDismissListener then decides where to go.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class RegisterDialogOkListener implements DialogInterface.OnClickListener {
    final SubscriptionApiCallback owner;

    RegisterDialogOkListener(SubscriptionApiCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }
}
