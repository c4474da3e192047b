/*
 * Dialog button handler that asks the trip screen to retry, without dismissing the dialog here.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class RetryActionClickListener
        implements DialogInterface.OnClickListener {
    final TripActivityBase owner;

    RetryActionClickListener(TripActivityBase base) {
        owner = base;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.retry();
    }
}
