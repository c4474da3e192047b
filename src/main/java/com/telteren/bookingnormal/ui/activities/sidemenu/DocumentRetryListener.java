package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

/**
 * Opens the app settings whatever button index is passed in.
 */
class DocumentRetryListener implements DialogInterface.OnClickListener {
    final ViewEditDocumentUploadActivity activity;

    DocumentRetryListener(ViewEditDocumentUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
