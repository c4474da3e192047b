/*
 * Click listener that cancels the given dialog instead of dismissing it. This makes any
 * OnCancelListener registered on that dialog run, which a plain dismiss would not do.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.app.Dialog;
import android.view.View;

class DeliverDialogCancelListener implements View.OnClickListener {
    final FoodDeliverCompleteActivity activity;
    final Dialog dialog;

    DeliverDialogCancelListener(FoodDeliverCompleteActivity activity,
                                Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        dialog.cancel();
    }
}
