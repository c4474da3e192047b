/*
 * Click handler for a bottom sheet dialog option. It closes the dialog, then opens navigation with
 * the text and title captured at construction.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;


class FoodPickUpDialogClickListener implements View.OnClickListener {
    final BottomSheetDialog dialog;
    /**
     * Passed unchanged as the first argument to openGoogleMapsNavigation, in whatever format the
     * caller supplied.
     */
    final String text;
    final String title;
    final FoodPickUpActivity activity;
    FoodPickUpDialogClickListener(FoodPickUpActivity activity, BottomSheetDialog dialog, String text, String title) {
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
