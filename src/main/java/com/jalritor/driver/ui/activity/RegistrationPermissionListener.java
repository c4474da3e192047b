/*
 * Passes Dexter's result for the profile form's location permission back to
 * RegistrationBasicDetailsActivity. It follows the same grant and rationale paths as the
 * registration screen's location listener.
 */
package com.jalritor.driver.ui.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Location permission of the profile form: once granted, the device location settings are
 * checked; when a rationale is due, the settings dialog is offered.
 */
class RegistrationPermissionListener implements MultiplePermissionsListener {
    final RegistrationBasicDetailsActivity activity;

    RegistrationPermissionListener(RegistrationBasicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A partial grant does nothing and shows no message; the settings check needs every
        // permission.
        if (report.areAllPermissionsGranted()) {
            activity.checkLocationSettings();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        activity.showPermissionSettingsDialog();
        // Answers the token by cancelling, so the system permission prompt is not shown after the
        // dialog.
        token.cancelPermissionRequest();
    }
}
