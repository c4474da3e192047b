/*
 * Confirm handler for a pick-up dialog. It closes the dialog, hides both pending-pick-up views,
 * and shows the item list and summary. It then enables the complete-pick-up button and marks the
 * list as expanded. After that, it makes the activity the handler for header taps, so the expand
 * and collapse toggle starts from the open state.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.app.Dialog;
import android.view.View;

class PickUpConfirmListener implements View.OnClickListener {
    final FoodPickUpCompleteActivity activity;
    final Dialog dialog;

    PickUpConfirmListener(FoodPickUpCompleteActivity activity,
                          Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        dialog.dismiss();
        activity.binding.pickUpPendingLayout.setVisibility(View.GONE);
        activity.binding.pickUpPendingView.setVisibility(View.GONE);
        activity.binding.itemsLayout.setVisibility(View.VISIBLE);
        activity.binding.itemsSummary.setVisibility(View.VISIBLE);
        activity.binding.btnCompletePickUp.setEnabled(true);
        activity.isExpand = true;
        // The header toggle is wired only now, after isExpand has been set to match the
        // visible list.
        activity.binding.itemsHeader.setOnClickListener(activity);
    }
}
