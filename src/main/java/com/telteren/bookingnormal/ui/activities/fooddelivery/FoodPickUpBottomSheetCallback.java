/*
 * Reacts to the pick-up bottom sheet sliding. State changes are ignored, the header fades with the
 * slide offset, and the action button shows only near the bottom.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class FoodPickUpBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final FoodPickUpActivity activity;
    FoodPickUpBottomSheetCallback(FoodPickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // Offsets above 1 are clamped to full opacity. An offset of 0.5 leaves the header half
        // transparent.
        activity.binding.headerLayout.setAlpha(slideOffset > 1 ? 1 : slideOffset);

        // Near the collapsed state the action button is shown, otherwise it is hidden
        if (slideOffset <= 0.04) {
            activity.binding.actionButton.show();
        } else {
            activity.binding.actionButton.hide();
        }
    }
}
