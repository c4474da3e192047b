package com.telteren.bookingnormal.ui.activities.queue;

import android.content.DialogInterface;

/**
 * Positive button of the leave-queue confirmation dialog. Dismisses and calls
 * {@link QueueWaitingActivity#leaveQueue(String)} with the captured queue id.
 */
class LeaveQueueConfirmListener implements DialogInterface.OnClickListener {
    final QueueWaitingActivity activity;
    /**
     * This id was captured when the dialog was built, so it is the value showLeaveDialog received,
     * possibly null.
     */
    final String queueId;

    LeaveQueueConfirmListener(QueueWaitingActivity activity, String queueId) {
        this.activity = activity;
        this.queueId = queueId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.leaveQueue(queueId);
    }
}
