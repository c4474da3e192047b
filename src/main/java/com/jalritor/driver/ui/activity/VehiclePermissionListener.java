package com.jalritor.driver.ui.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class VehiclePermissionListener implements MultiplePermissionsListener {

    final VehicleDocumentRegistrationActivity activity;

    VehiclePermissionListener(VehicleDocumentRegistrationActivity vehicleDocumentRegistrationActivity) {
        this.activity = vehicleDocumentRegistrationActivity;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // When a rationale is due, the activity shows the permission settings dialog instead of
        // continuing the request.
        permissionToken.cancelPermissionRequest();
        this.activity.showPermissionSettingsDialog();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // The photo source dialog opens only after every permission in this batch is granted;
        // any denial stops here.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.activity.showPhotoSourceDialog();
        }
    }

}
