/*
 * Dismisses whichever dialog it is attached to, ignoring the button index, so it can serve any
 * button of the document info dialog.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

/**
 * OK button of the document info dialog. It only closes the dialog.
 */
class DocumentInfoOkListener implements android.content.DialogInterface.OnClickListener {
    private final DocumentAdapterListener owner;

    DocumentInfoOkListener(DocumentAdapterListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
