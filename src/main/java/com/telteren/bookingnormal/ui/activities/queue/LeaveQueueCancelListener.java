/*
 * Negative-button handler of the leave-queue confirmation dialog; it only dismisses the dialog, so
 * no leave request is sent and the driver stays in the queue.
 */
package com.telteren.bookingnormal.ui.activities.queue;

import android.content.DialogInterface;

/**
 * Negative button of the leave-queue dialog: just dismisses it.
 */
class LeaveQueueCancelListener implements DialogInterface.OnClickListener {
    final QueueWaitingActivity activity;

    LeaveQueueCancelListener(QueueWaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
