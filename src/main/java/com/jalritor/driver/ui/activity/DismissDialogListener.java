/*
 * A dialog button handler that closes the dialog whose button was pressed. The button index is
 * ignored, so every button it is attached to just dismisses.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

import com.jalritor.driver.base.adapter.DocumentListAdapter;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final DocumentListAdapter activity;

    DismissDialogListener(DocumentListAdapter documentListAdapter) {
        this.activity = documentListAdapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
