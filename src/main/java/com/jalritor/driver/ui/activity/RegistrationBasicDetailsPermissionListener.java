/*
 * Permission listener for the basic details screen. Once every requested permission is granted it
 * opens the photo source dialog. When a rationale is due it shows the settings dialog instead.
 */
package com.jalritor.driver.ui.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class RegistrationBasicDetailsPermissionListener implements MultiplePermissionsListener {
    final RegistrationBasicDetailsActivity activity;

    RegistrationBasicDetailsPermissionListener(RegistrationBasicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        activity.showPermissionSettingsDialog();
        // Cancelling the token ends this request instead of prompting again, so the user is left
        // with the settings dialog.
        permissionToken.cancelPermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // The photo source dialog opens only once every permission is granted.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            activity.showPhotoSourceDialog();
        }
    }
}
