/*
 * Receives the result of a multi-permission request for a trip screen. When every requested
 * permission is granted it moves on to checking location settings. When a rationale is due, it
 * shows the settings dialog and cancels the request.
 */
package com.telteren.bookingnormal.ui.activities;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class PermissionRequestListener
        implements MultiplePermissionsListener {
    final TripActivityBase owner;

    @Override
    // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A partial grant does nothing here.
        if (report.areAllPermissionsGranted()) {
            owner.checkLocationSettings();
        }
    }

    @Override
    // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionRequests, PermissionToken token) {
        owner.showPermissionSettingsDialog();
        token.cancelPermissionRequest();
    }

    PermissionRequestListener(TripActivityBase b) {
        owner = b;
    }
}
