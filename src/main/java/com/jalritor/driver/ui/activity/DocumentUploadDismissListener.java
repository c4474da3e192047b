/*
 * Runs when the upload-finished dialog closes by any route, OK or cancel, and hands off to the
 * activity's navigateNext.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class DocumentUploadDismissListener implements DialogInterface.OnDismissListener {
    final DocumentUploadRequestCallback owner;

    DocumentUploadDismissListener(DocumentUploadRequestCallback parent) {
        owner = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        owner.activity.navigateNext();
    }
}
