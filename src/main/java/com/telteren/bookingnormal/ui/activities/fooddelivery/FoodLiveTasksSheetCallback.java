/*
 * Bottom sheet callback for the live tasks screen. It fades an overlay as the sheet slides and
 * shows the toolbar's map action only once the sheet is fully expanded.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.Menu;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.base.R;

class FoodLiveTasksSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final FoodLiveTasksActivity activity;

    FoodLiveTasksSheetCallback(FoodLiveTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View view, int newState) {
        // Only the collapsed and expanded states change the item; dragging, settling and other
        // states leave it as it was.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            Menu menu = activity.binding.toolbarLayout.toolbar.getMenu();
            // The null check skips the change when the toolbar has no menu.
            if (menu != null) menu.findItem(R.id.actionMap).setVisible(false);
        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            Menu menu = activity.binding.toolbarLayout.toolbar.getMenu();
            if (menu != null) menu.findItem(R.id.actionMap).setVisible(true);
        }
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        // The offset is capped at 1, the largest valid alpha.
        activity.binding.overlayView.setAlpha(slideOffset > 1 ? 1 : slideOffset);
    }
}
