package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

/**
 * Click handler that only dismisses the bottom sheet it was given; it does not touch the activity.
 */
class BottomSheetDismissListener implements View.OnClickListener {

    final FoodDeliverCompleteActivity activity;
    final com.google.android.material.bottomsheet.h_2 bottomSheet;

    BottomSheetDismissListener(FoodDeliverCompleteActivity activity, com.google.android.material.bottomsheet.h_2 bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View view) {
        bottomSheet.dismiss();
    }
}
