/*
 * Dismisses whichever RegistrationDocumentUploadActivity dialog it is attached to, with no other
 * effect on the activity.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class DocumentUploadErrorOkClickListener implements DialogInterface.OnClickListener {
    final RegistrationDocumentUploadActivity activity;

    DocumentUploadErrorOkClickListener(RegistrationDocumentUploadActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
