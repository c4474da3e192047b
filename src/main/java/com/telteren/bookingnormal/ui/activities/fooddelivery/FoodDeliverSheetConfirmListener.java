package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

import com.google.android.material.bottomsheet.h_2;

/**
 * Sheet option that closes the chooser and then opens Google Maps with the title and message
 * captured when the sheet was built.
 */
class FoodDeliverSheetConfirmListener implements View.OnClickListener {
    final FoodDeliverActivity activity;
    final h_2 dialog;
    final String title;
    final String message;

    FoodDeliverSheetConfirmListener(FoodDeliverActivity activity, h_2 dialog, String title, String message) {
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
