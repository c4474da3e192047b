/*
 * OK button handler for the upload-finished dialog. It only dismisses, and the dialog's dismiss
 * listener then calls navigateNext.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class DocumentUploadDismissClickListener implements DialogInterface.OnClickListener {
    final DocumentUploadRequestCallback owner;

    DocumentUploadDismissClickListener(DocumentUploadRequestCallback parent) {
        owner = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
