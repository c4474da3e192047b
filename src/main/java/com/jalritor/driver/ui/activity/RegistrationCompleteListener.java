/*
 * Picks the screen that follows basic registration once the success dialog is dismissed. It checks
 * server config flags in a fixed order: bank details, driver extra fields, driver documents, then
 * vehicle registration, falling back to login. Only the first flag equal to Y in any case is used,
 * and the new user id goes to the chosen screen.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;

class RegistrationCompleteListener implements DialogInterface.OnDismissListener {

    final BasicDetailsRegisterCallback callback;

    final String userId;

    RegistrationCompleteListener(BasicDetailsRegisterCallback basicDetailsRegisterCallback, String str) {
        this.callback = basicDetailsRegisterCallback;
        this.userId = str;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        // A missing flag defaults to N, so with no config at all the user goes straight to login.
        if ("Y".equalsIgnoreCase(this.callback.activity.preferences.getConfigString("bank_details_enabled", "N"))) {
            RegistrationBankDetailsActivity.launch(this.callback.activity, this.userId);
        } else if ("Y".equalsIgnoreCase(this.callback.activity.preferences.getConfigString("driver_extra_fields_enabled", "N"))) {
            RegistrationExtraFieldsActivity.start(this.callback.activity, this.userId);
        } else if ("Y".equalsIgnoreCase(this.callback.activity.preferences.getConfigString("driver_documents_enabled", "N"))) {
            RegistrationDocumentUploadActivity.start(this.callback.activity, this.userId);
        } else if ("Y".equalsIgnoreCase(this.callback.activity.preferences.getConfigString("vehicle_registration_enabled", "N"))) {
            Bundle bundle = new Bundle();
            AddVehicleActivity.startVehicleRegistrationWithBundle(this.callback.activity, this.userId, bundle);
        } else {
            LoginActivity.start(this.callback.activity);
        }
        // The registration screen finishes in every branch, so back does not return to the
        // completed form.
        this.callback.activity.finish();
    }

}
