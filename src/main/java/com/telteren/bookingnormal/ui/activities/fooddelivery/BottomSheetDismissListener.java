/*
 * Closes a bottom sheet dialog when the view this listener is set on is clicked. It acts only on
 * the dialog reference handed in at construction, and the activity keeps running.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

class BottomSheetDismissListener implements View.OnClickListener {

    final FoodDeliverCompleteActivity activity;
    final BottomSheetDialog bottomSheet;

    BottomSheetDismissListener(FoodDeliverCompleteActivity activity, BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View view) {
        bottomSheet.dismiss();
    }
}
