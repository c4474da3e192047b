/*
 * Passes Dexter's result for a multiple-permission request back to RegistrationActivity. A full
 * grant leads to the device location-settings check, and a due rationale leads to the app's
 * settings dialog.
 */
package com.jalritor.driver.ui.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Dexter listener; when every permission is granted it moves on to checking device location
 * settings.
 */
class RegistrationLocationPermissionListener implements MultiplePermissionsListener {
    /**
     * Only the activity's two methods are called through this reference.
     */
    final RegistrationActivity activity;

    RegistrationLocationPermissionListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        activity.showPermissionSettingsDialog();
        // Cancelling, rather than continuing, ends the request without the system prompt, so the
        // driver sees only the settings dialog.
        permissionToken.cancelPermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // Partial grants do nothing: checkLocationSettings runs only when all are granted.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            activity.checkLocationSettings();
        }
    }
}
