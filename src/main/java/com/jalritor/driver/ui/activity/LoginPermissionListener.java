/*
 * Dexter listener for the login screen's permission request. It ignores the outcome, and when a
 * rationale is due it only logs it and lets the request go on.
 */
package com.jalritor.driver.ui.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.telteren.core.utils.AppLog;

import java.util.List;

class LoginPermissionListener implements MultiplePermissionsListener {
    final LoginPhoneWithPasswordActivity activity;

    LoginPermissionListener(LoginPhoneWithPasswordActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // no action required
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        AppLog.info("show Rationale");
        // Dexter needs either continuePermissionRequest or cancelPermissionRequest here, and
        // calling neither leaves the request unresolved.
        token.continuePermissionRequest();
    }
}
