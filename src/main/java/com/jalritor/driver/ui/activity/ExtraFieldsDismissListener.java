/*
 * Picks the next registration step when the extra fields success dialog closes, then finishes the
 * activity. Config flags read from preferences gate the document upload and vehicle registration
 * steps. When a profileStatus is present, each step is taken only if it is still pending;
 * otherwise the flags alone decide, and documents always win over vehicles.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;

class ExtraFieldsDismissListener implements DialogInterface.OnDismissListener {
    final ExtraFieldsSubmitCallback owner;

    ExtraFieldsDismissListener(ExtraFieldsSubmitCallback parent) {
        owner = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // With a profileStatus, documents come first when their flag is Y and getIsDocumentsSet is
        // N. Vehicle registration is next, and login is the fallback.
        if (owner.activity.profileStatus != null) {
            if ("Y".equalsIgnoreCase(owner.activity.preferences.getConfigStringOrEmpty("driver_documents_enabled")) && "N".equalsIgnoreCase(owner.activity.profileStatus.getIsDocumentsSet())) {
                RegistrationDocumentUploadActivity.startWithProfileStatus(owner.activity, owner.activity.userId, owner.activity.profileStatus);
            } else if ("Y".equalsIgnoreCase(owner.activity.preferences.getConfigStringOrEmpty("vehicle_registration_enabled")) && "N".equalsIgnoreCase(owner.activity.profileStatus.getIsVehicleAssigned())) {
                // The vehicle step gets an empty extras bundle, unlike the registration path,
                // which can add operator and area ids.
                Bundle extras = new Bundle();

                AddVehicleActivity.startVehicleRegistrationWithBundle(owner.activity, owner.activity.userId, extras);
            } else {
                LoginActivity.start(owner.activity);
            }
        } else {
            if ("Y".equalsIgnoreCase(owner.activity.preferences.getConfigStringOrEmpty("driver_documents_enabled"))) {
                RegistrationDocumentUploadActivity.start(owner.activity, owner.activity.userId);
            } else if ("Y".equalsIgnoreCase(owner.activity.preferences.getConfigStringOrEmpty("vehicle_registration_enabled"))) {
                Bundle extras = new Bundle();

                AddVehicleActivity.startVehicleRegistrationWithBundle(owner.activity, owner.activity.userId, extras);
            } else {
                LoginActivity.start(owner.activity);
            }
        }
        // Finish runs on every branch, so this screen never stays beneath the next one.
        owner.activity.finish();
    }
}
