/*
 * Chooses the next registration step once the bank-details confirmation dialog closes, then
 * finishes the bank-details screen. The steps are tried in a fixed order: extra fields, then
 * documents, then vehicle registration, with login as the fallback. When the activity holds a
 * profile status, a step is taken only if its config flag is "Y" and the profile marks it "N".
 * Without a status, the config flag alone decides.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;

class BankDetailsDialogDismissListener implements DialogInterface.OnDismissListener {
    final BankDetailsApiCallback owner;

    BankDetailsDialogDismissListener(BankDetailsApiCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {

        // A null status means the completion flags can't be checked, so the else branch opens each
        // step whenever it is enabled.
        if (owner.activity.profileStatus != null) {
            // Only a "Y" in any case enables a step: the extra-fields flag defaults to "N" and the
            // other two read as empty when unset. Example: extra fields "Y" with the profile at
            // "Y", and documents "Y" with the profile at "N", opens document upload.
            if ("Y".equalsIgnoreCase(owner.activity.preferences.getConfigString("driver_extra_fields_enabled", "N")) &&
                    "N".equalsIgnoreCase(owner.activity.profileStatus.getIsExtraFieldsSet()))
                RegistrationExtraFieldsActivity.startWithProfileStatus(owner.activity, owner.activity.userId, owner.activity.profileStatus);
            else if ("Y".equalsIgnoreCase(owner.activity.preferences.getConfigStringOrEmpty("driver_documents_enabled")) &&
                    "N".equalsIgnoreCase(owner.activity.profileStatus.getIsDocumentsSet())) {
                RegistrationDocumentUploadActivity.startWithProfileStatus(owner.activity, owner.activity.userId, owner.activity.profileStatus);
            } else if ("Y".equalsIgnoreCase(owner.activity.preferences.getConfigStringOrEmpty("vehicle_registration_enabled")) &&
                    "N".equalsIgnoreCase(owner.activity.profileStatus.getIsVehicleAssigned())) {
                // The bundle stays empty, so no operator or area ids are passed to vehicle
                // registration from here.
                Bundle bundle = new Bundle();
                AddVehicleActivity.startVehicleRegistrationWithBundle(owner.activity, owner.activity.userId, bundle);
            } else {
                LoginActivity.start(owner.activity);
            }
        } else {

            if ("Y".equalsIgnoreCase(owner.activity.preferences.getConfigString("driver_extra_fields_enabled", "N")))
                RegistrationExtraFieldsActivity.start(owner.activity, owner.activity.userId);
            else if ("Y".equalsIgnoreCase(owner.activity.preferences.getConfigStringOrEmpty("driver_documents_enabled")))
                RegistrationDocumentUploadActivity.start(owner.activity, owner.activity.userId);
            else if ("Y".equalsIgnoreCase(owner.activity.preferences.getConfigStringOrEmpty("vehicle_registration_enabled"))) {
                Bundle bundle = new Bundle();
                AddVehicleActivity.startVehicleRegistrationWithBundle(owner.activity, owner.activity.userId, bundle);
            } else {
                LoginActivity.start(owner.activity);
            }
        }
        // This runs in every branch, so back won't return to the bank-details form after the next
        // screen starts.
        owner.activity.finish();
    }
}
