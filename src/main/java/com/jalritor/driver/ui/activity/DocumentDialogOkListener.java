/*
 * OK button handler for the document info dialog that only dismisses it; the adapter it holds is
 * not used in the click.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class DocumentDialogOkListener implements DialogInterface.OnClickListener {
    final DocumentSelectionAdapterListener activity;

    DocumentDialogOkListener(DocumentSelectionAdapterListener activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
