/*
 * Dexter multi-permission listener for a BaseTripActivity. When every requested permission is
 * granted it moves on to the location settings check. When a rationale is due it shows the
 * location settings dialog and cancels the pending request.
 */
package com.telteren.bookingnormal.ui.activities;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Dexter callback of the drop-off screen: granted permissions lead into the location settings check.
 */
class PermissionsResultListener implements MultiplePermissionsListener {
    final BaseTripActivity owner;

    PermissionsResultListener(BaseTripActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A partial grant, with any one permission denied, skips the settings check and does
        // nothing else.
        if (report.areAllPermissionsGranted()) {
            owner.checkLocationSettings();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionRequests, PermissionToken token) {
        owner.showLocationSettingsDialog();
        token.cancelPermissionRequest();
    }
}
