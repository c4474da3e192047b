package com.jalritor.driver.ui.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Dexter listener for the document upload permissions; a full grant moves on to the photo source
 * dialog.
 */
class DocumentUploadPermissionListener implements MultiplePermissionsListener {
    final RegistrationDocumentUploadActivity activity;

    DocumentUploadPermissionListener(RegistrationDocumentUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // The rationale case shows the permission settings dialog instead of explaining the
        // request.
        activity.showPermissionSettingsDialog();
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            activity.showPhotoSourceDialog();
        }
    }
}
