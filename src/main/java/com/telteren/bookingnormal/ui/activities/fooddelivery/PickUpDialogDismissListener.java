/*
 * Click listener that only dismisses its dialog and leaves FoodPickUpCompleteActivity's views as
 * they are, unlike PickUpConfirmListener.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.app.Dialog;
import android.view.View;

class PickUpDialogDismissListener implements View.OnClickListener {
    final FoodPickUpCompleteActivity activity;
    final Dialog dialog;

    PickUpDialogDismissListener(FoodPickUpCompleteActivity activity,
                                Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        dialog.dismiss();
    }
}
