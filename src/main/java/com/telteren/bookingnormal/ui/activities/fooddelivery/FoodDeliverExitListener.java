/*
 * Dialog button handler that closes the dialog, starts MainActivity, then uses finishAffinity to
 * close this activity and those below it in its task.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class FoodDeliverExitListener implements DialogInterface.OnClickListener {
    final FoodDeliverActivity activity;

    FoodDeliverExitListener(FoodDeliverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.start(activity);
        activity.finishAffinity();
    }
}
