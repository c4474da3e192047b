/*
 * Closes the dialog whose button was pressed, whatever the button index, and takes no other action
 * on the activity.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class DocumentDialogDismissListener implements DialogInterface.OnClickListener {
    final ViewEditDocumentUploadActivity activity;

    DocumentDialogDismissListener(ViewEditDocumentUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
