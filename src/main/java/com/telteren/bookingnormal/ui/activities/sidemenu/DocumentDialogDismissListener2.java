package com.telteren.bookingnormal.ui.activities.sidemenu;

/**
 * OK button of the document info dialog. It only closes the dialog.
 */
class DocumentDialogDismissListener2 implements android.content.DialogInterface.OnClickListener {
    private final DocumentAdapterListener owner;

    DocumentDialogDismissListener2(DocumentAdapterListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
