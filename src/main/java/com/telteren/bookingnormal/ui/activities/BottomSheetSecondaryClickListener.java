/*
 * Click handler for the other navigation bottom-sheet button: it closes the sheet and asks the
 * owner to navigate with Google Maps.
 */
package com.telteren.bookingnormal.ui.activities;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

class BottomSheetSecondaryClickListener
        implements View.OnClickListener {
    final TripActivityBase owner;
    final BottomSheetDialog sheet;
    final String firstValue;
    final String secondValue;

    BottomSheetSecondaryClickListener(TripActivityBase base, BottomSheetDialog h2, String secondValue_, String firstValue_) {
        owner = base;
        sheet = h2;
        // The first constructor argument lands in firstValue and the second in secondValue, and
        // onClick passes them on in that order.
        firstValue = secondValue_;
        secondValue = firstValue_;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
        owner.navigateWithGoogleMaps(firstValue, secondValue);
    }
}
