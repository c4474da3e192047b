/*
 * Click handler for one button of a navigation bottom sheet: it closes the sheet, then asks the
 * owner to navigate with Waze using the two stored strings.
 */
package com.telteren.bookingnormal.ui.activities;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

class BottomSheetActionClickListener
        implements View.OnClickListener {
    final TripActivityBase owner;
    final BottomSheetDialog sheet;
    final String firstValue;
    final String secondValue;

    BottomSheetActionClickListener(TripActivityBase base, BottomSheetDialog h2, String arg0, String arg1) {
        owner = base;
        sheet = h2;
        firstValue = arg0;
        secondValue = arg1;
    }

    @Override
    public void onClick(View view) {
        // The sheet is dismissed first so it is gone before navigation takes over.
        sheet.dismiss();
        owner.navigateWithWaze(firstValue, secondValue);
    }
}
