/*
 * Confirming trip cancellation closes the confirm dialog, then opens the dialog where a
 * cancellation reason is picked.
 */
package com.telteren.bookingnormal.ui.activities;

import android.view.View;

class CancelConfirmClickListener
        implements View.OnClickListener {
    final TripActivityBase owner;

    CancelConfirmClickListener(TripActivityBase base) {
        owner = base;
    }

    @Override
    public void onClick(View view) {
        owner.cancelTripDialog.dismiss();
        owner.showCancelReasonsDialog();
    }
}
