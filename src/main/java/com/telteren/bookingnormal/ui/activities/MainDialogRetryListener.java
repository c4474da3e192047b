/*
 * Dialog button handler that calls the main activity's retry for any button, without dismissing
 * the dialog itself.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class MainDialogRetryListener
        implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogRetryListener(MainActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.retry();
    }
}
