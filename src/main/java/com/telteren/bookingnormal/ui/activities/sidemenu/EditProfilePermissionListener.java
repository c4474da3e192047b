package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Dexter result for the EditProfileActivity permission request. Only when every permission is
 * granted does it go on to the photo source dialog.
 */
class EditProfilePermissionListener implements MultiplePermissionsListener {
    private final EditProfileActivity activity;

    EditProfilePermissionListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            activity.showPhotoSourceDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        activity.showPermissionSettingsDialog();
        token.continuePermissionRequest();
    }
}
