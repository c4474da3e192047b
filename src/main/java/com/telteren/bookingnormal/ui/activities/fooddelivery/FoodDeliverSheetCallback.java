/*
 * Bottom sheet callback that fades the delivery screen's top layer as the sheet slides. It also
 * shows the current-location button only while the sheet is close to its collapsed position.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class FoodDeliverSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final FoodDeliverActivity activity;

    FoodDeliverSheetCallback(FoodDeliverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        // Offsets above 1 are capped at 1, the largest valid alpha.
        activity.binding.topLayer.setAlpha(slideOffset > 1 ? 1 : slideOffset);
        // For example, an offset of 0.03 shows the button and 0.5 hides it.
        if (slideOffset <= 0.04) {
            activity.binding.currentLocFab.show();
        } else {
            activity.binding.currentLocFab.hide();
        }
    }

    @Override
    public void onStateChanged(View view, int newState) {

    }
}
