/*
 * Dialog button handler that only dismisses the dialog; it never uses the stored activity, so the
 * new-request screen stays as it was.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

class RentalNewRequestDismissListener implements DialogInterface.OnClickListener {
    final RentalNewRequestActivity activity;
    RentalNewRequestDismissListener(RentalNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
