/*
 * Click handler for a choice in a bottom sheet on the delivery screen. It closes the sheet, then
 * passes the title and message it was built with to openGoogleMaps.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;


class FoodDeliverSheetConfirmListener implements View.OnClickListener {
    final FoodDeliverActivity activity;
    final BottomSheetDialog dialog;
    final String title;
    final String message;

    /**
     * The sheet and both strings are fixed when the handler is built and are read only on click.
     */
    FoodDeliverSheetConfirmListener(FoodDeliverActivity activity, BottomSheetDialog dialog, String title, String message) {
        this.activity = activity;
        this.dialog = dialog;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.openGoogleMaps(title, message);
    }
}
