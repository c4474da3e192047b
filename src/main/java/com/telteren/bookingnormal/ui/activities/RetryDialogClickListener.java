/*
 * Dialog button handler that calls the base trip activity's retry for any button, without
 * dismissing the dialog here.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class RetryDialogClickListener
        implements DialogInterface.OnClickListener {
    final BaseTripActivity owner;

    RetryDialogClickListener(BaseTripActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.retry();
    }
}
