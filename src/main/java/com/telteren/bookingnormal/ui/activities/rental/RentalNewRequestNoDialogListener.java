/*
 * Dialog button handler that dismisses the dialog and then calls autoRejectRequest with "N",
 * whereas expiry of the countdown timer passes "Y".
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

class RentalNewRequestNoDialogListener implements DialogInterface.OnClickListener {
    final RentalNewRequestActivity activity;

    RentalNewRequestNoDialogListener(RentalNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.autoRejectRequest("N");
    }
}
