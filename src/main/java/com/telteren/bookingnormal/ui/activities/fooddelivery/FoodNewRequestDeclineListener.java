/*
 * Dialog button handler on the new request screen. It closes the dialog and calls rejectRequest
 * with "N", whereas the countdown's finish passes "Y".
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.DialogInterface;

class FoodNewRequestDeclineListener implements DialogInterface.OnClickListener {
    final FoodNewRequestActivity activity;

    FoodNewRequestDeclineListener(FoodNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.rejectRequest("N");
    }
}
