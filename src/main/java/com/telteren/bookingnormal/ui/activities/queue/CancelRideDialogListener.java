package com.telteren.bookingnormal.ui.activities.queue;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

/**
 * Positive button of the "request cancelled" dialog. Returns to the main
 * activity and closes this one.
 */
class CancelRideDialogListener implements DialogInterface.OnClickListener {
    final QueueRideAssignedActivity activity;

    CancelRideDialogListener(QueueRideAssignedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismiss before finishing. The dialog is not cancelable, so this button is the only way
        // back to the main screen.
        dialog.dismiss();
        MainActivity.start(activity);
        activity.finish();
    }
}
