/*
 * Dialog button handler for the live tasks screen that dismisses the dialog and takes no other
 * action.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.DialogInterface;

class FoodLiveTasksDismissListener implements DialogInterface.OnClickListener {
    final FoodLiveTasksActivity activity;

    FoodLiveTasksDismissListener(FoodLiveTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
