/*
 * Dexter listener for the READ_PHONE_STATE check made by LoginActivity: it ignores the outcome and
 * lets the system prompt go ahead when a rationale would be due.
 */
package com.jalritor.driver.ui.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.telteren.core.utils.AppLog;

import java.util.List;

class LoginWithPhonePermissionListener implements MultiplePermissionsListener {
    final LoginActivity activity;

    LoginWithPhonePermissionListener(LoginActivity ac) {
        activity = ac;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {

    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        AppLog.debug("show Rationale");
        // Continuing the token lets the system prompt go ahead. No rationale is shown beyond the
        // debug log.
        token.continuePermissionRequest();
    }
}
