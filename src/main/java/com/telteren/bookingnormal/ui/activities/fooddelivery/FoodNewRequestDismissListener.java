/*
 * Dialog button handler for the new request screen that dismisses the dialog and takes no other
 * action.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.DialogInterface;

class FoodNewRequestDismissListener implements DialogInterface.OnClickListener {
    final FoodNewRequestActivity activity;

    FoodNewRequestDismissListener(FoodNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
