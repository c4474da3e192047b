package com.jalritor.driver.ui.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class AddVehiclePermissionListener implements MultiplePermissionsListener {
    final AddVehicleActivity activity;

    AddVehiclePermissionListener(AddVehicleActivity ac) {
        activity = ac;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The image source dialog opens only when every requested permission was granted. Any
        // denial ends the chain here with no message.
        if (report.areAllPermissionsGranted()) {
            activity.showImageSourceDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The token is cancelled here. The activity's permission settings
        // dialog opens instead.
        token.cancelPermissionRequest();
        activity.showPermissionSettingsDialog();
    }
}
