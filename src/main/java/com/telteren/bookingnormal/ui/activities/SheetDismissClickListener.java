/*
 * Closes the owner's cancel-reasons dialog on click; nothing is submitted and cachedText is not
 * touched.
 */
package com.telteren.bookingnormal.ui.activities;

import android.view.View;

class SheetDismissClickListener
        implements View.OnClickListener {
    final TripActivityBase owner;

    SheetDismissClickListener(TripActivityBase base) {
        owner = base;
    }

    @Override
    public void onClick(View view) {
        owner.cancelReasonsDialog.dismiss();
    }
}
