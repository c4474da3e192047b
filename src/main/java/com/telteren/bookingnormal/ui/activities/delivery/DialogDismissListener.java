/*
 * Dialog button handler that dismisses the dialog it belongs to, whichever button was pressed; it
 * also holds the new-request activity that created it.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import android.content.DialogInterface;

/**
 * Generic listener that only dismisses the dialog.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {

    final DeliveryNewRequestActivity activity;

    DialogDismissListener(DeliveryNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
