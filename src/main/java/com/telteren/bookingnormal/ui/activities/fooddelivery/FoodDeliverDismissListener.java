/*
 * Dialog button handler for the delivery screen. Its click only closes the dialog and leaves the
 * activity as it was.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.DialogInterface;

class FoodDeliverDismissListener implements DialogInterface.OnClickListener {
    final FoodDeliverActivity activity;
    FoodDeliverDismissListener(FoodDeliverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
