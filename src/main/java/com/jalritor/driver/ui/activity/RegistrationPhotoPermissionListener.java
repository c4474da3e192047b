/*
 * Lets RegistrationActivity open its photo-source dialog only after Dexter reports that every
 * requested permission is granted. When a rationale is due, it sends the driver to the settings
 * dialog instead.
 */
package com.jalritor.driver.ui.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class RegistrationPhotoPermissionListener implements MultiplePermissionsListener {
    /**
     * This listener calls the activity's two dialog methods and nothing else.
     */
    final RegistrationActivity activity;

    RegistrationPhotoPermissionListener(RegistrationActivity parent) {
        // Each listener is bound to one activity instance, which is passed in when it is created.
        activity = parent;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The rationale case opens the settings dialog and cancels the pending request.
        activity.showPermissionSettingsDialog();
        token.cancelPermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The photo source dialog opens only after every permission is granted.
        if (report.areAllPermissionsGranted()) {
            activity.showPhotoSourceDialog();
        }
    }
}
