package com.telteren.bookingnormal.ui.activities.delivery;

import android.content.DialogInterface;

/**
 * Dialog listener in {@link DeliveryNewRequestActivity}.
 * Dismisses the dialog and rejects the request with flag "N".
 */
class NewRequestRejectDialogListener implements DialogInterface.OnClickListener {

    final DeliveryNewRequestActivity activity;

    NewRequestRejectDialogListener(DeliveryNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Flag "N" marks a rejection from this dialog; the countdown expiry passes "Y" instead.
        activity.autoRejectRequest("N");
    }
}
