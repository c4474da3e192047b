/*
 * View click handler that closes the owner's cancel-trip dialog without going on to the
 * cancellation reasons.
 */
package com.telteren.bookingnormal.ui.activities;

import android.view.View;

class DismissSheetClickListener
        implements View.OnClickListener {
    final TripActivityBase owner;

    DismissSheetClickListener(TripActivityBase base) {
        owner = base;
    }

    @Override
    public void onClick(View view) {
        owner.cancelTripDialog.dismiss();
    }
}
