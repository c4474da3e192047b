package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

import com.google.android.material.bottomsheet.h_2;

/**
 * Closes the dialog first, then opens navigation with the text and title captured when this
 * listener was built.
 */
class FoodPickUpDialogClickListener implements View.OnClickListener {
    final h_2 dialog;
    final String text;
    final String title;
    final FoodPickUpActivity activity;
    FoodPickUpDialogClickListener(FoodPickUpActivity activity, h_2 dialog, String text, String title) {
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.openGoogleMapsNavigation(text, title);
    }
}
