/*
 * Dialog button handler that dismisses the dialog and saves the current time in milliseconds under
 * queue_enter_or_leave_time in the main activity's preferences.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class QueueTimeDialogListener
        implements DialogInterface.OnClickListener {
    final MainActivity activity;

    QueueTimeDialogListener(MainActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.preferences.setLong("queue_enter_or_leave_time", System.currentTimeMillis());
    }
}
