/*
 * Positive-button handler for NewRequestActivity's cancel dialog: it dismisses the dialog, then
 * rejects the request with reason "N", whereas the countdown timer's expiry rejects with "Y".
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {

    final NewRequestActivity activity;

    CancelDialogClickListener(NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.rejectWithReason("N");
    }
}
