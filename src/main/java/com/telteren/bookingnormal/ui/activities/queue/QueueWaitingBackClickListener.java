package com.telteren.bookingnormal.ui.activities.queue;

import android.view.View;

/**
 * Navigation listener on the queue-waiting toolbar; delegates to
 * {@link QueueWaitingActivity#onBackPressed()}.
 */
class QueueWaitingBackClickListener implements View.OnClickListener {
    final QueueWaitingActivity activity;

    QueueWaitingBackClickListener(QueueWaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The toolbar up arrow behaves exactly like the system back key here.
        activity.onBackPressed();
    }
}
