/*
 * Bottom-sheet click handler that dismisses the sheet and then passes both stored strings, in
 * order, to the owner's openWaze. The second-option listener sends the same pair to
 * openGoogleMapsNavigation instead.
 */
package com.telteren.bookingnormal.ui.activities;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

class SheetFirstOptionClickListener implements View.OnClickListener {
    final BaseTripActivity owner;
    final BottomSheetDialog dialog;
    final String firstOption;
    final String secondOption;

    SheetFirstOptionClickListener(BaseTripActivity owner, BottomSheetDialog dialog, String firstOption, String secondOption) {
        this.owner = owner;
        this.dialog = dialog;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.openWaze(firstOption, secondOption);
    }
}
