/*
 * Dialog button handler that calls the activity's openAppSettings. It neither reads the button
 * index nor dismisses the dialog itself.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class DocumentUploadRetryClickListener implements DialogInterface.OnClickListener {
    final RegistrationDocumentUploadActivity activity;

    DocumentUploadRetryClickListener(RegistrationDocumentUploadActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.openAppSettings();
    }
}
