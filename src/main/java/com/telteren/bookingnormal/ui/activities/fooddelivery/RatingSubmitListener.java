/*
 * Submit handler for the food-delivery rating bottom sheet. It closes the sheet, then either sends
 * the chosen star rating through FoodDeliverCompleteActivity or, when no stars are chosen, goes
 * straight to the congratulations dialog.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

import app.common.main.databinding.DialogRateFoodDeliverBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class RatingSubmitListener implements View.OnClickListener {
    final FoodDeliverCompleteActivity activity;
    final BottomSheetDialog dialog;
    final DialogRateFoodDeliverBinding binding;

    RatingSubmitListener(FoodDeliverCompleteActivity activity, BottomSheetDialog dialog,
                         DialogRateFoodDeliverBinding binding) {
        this.activity = activity;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public void onClick(View v){
        dialog.dismiss();
        // A zero rating counts as no rating and is not submitted.
        if (binding.ratingBar.getRating() > 0) {
            activity.submitRating(binding.ratingBar.getRating());
        } else {
            activity.showCongratsDialog();
        }
    }
}
