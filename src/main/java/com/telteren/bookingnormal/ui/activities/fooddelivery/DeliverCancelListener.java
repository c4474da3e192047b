/*
 * When the dialog it is attached to is cancelled, sets RESULT_OK on FoodDeliverCompleteActivity
 * and finishes it, so the caller sees a successful result.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.app.Activity;
import android.content.DialogInterface;

class DeliverCancelListener implements DialogInterface.OnCancelListener {
    final FoodDeliverCompleteActivity activity;

    DeliverCancelListener(FoodDeliverCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
