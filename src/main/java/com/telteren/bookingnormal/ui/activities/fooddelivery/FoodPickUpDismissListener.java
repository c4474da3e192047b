/*
 * Dialog button handler on the pick-up screen. Its click only closes the dialog and leaves the
 * activity unchanged.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.DialogInterface;

class FoodPickUpDismissListener implements DialogInterface.OnClickListener {
    final FoodPickUpActivity activity;
    FoodPickUpDismissListener(FoodPickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
