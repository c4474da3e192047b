/*
 * Dialog button handler on the new request screen. It closes the dialog, opens the main screen and
 * finishes this activity, leaving the stored request preferences unchanged.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class FoodNewRequestHomeListener implements DialogInterface.OnClickListener {
    final FoodNewRequestActivity activity;

    FoodNewRequestHomeListener(FoodNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.start(activity);
        activity.finish();
    }
}
