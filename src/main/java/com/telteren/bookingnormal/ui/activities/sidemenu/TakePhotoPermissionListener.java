package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Dexter result handler for the permissions that TakePhotoSignatureActivity requests.
 */
class TakePhotoPermissionListener implements MultiplePermissionsListener {

    final TakePhotoSignatureActivity activity;

    TakePhotoPermissionListener(TakePhotoSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // When a rationale is due, the activity's settings prompt is shown instead. The pending
        // request is cancelled so later checks can run.
        token.cancelPermissionRequest();
        activity.showPermissionSettingsDialog();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A partial grant does nothing. Only a full grant moves on.
        if (report.areAllPermissionsGranted()) {
            activity.showPhotoSourceOptions();
        }
    }

}
