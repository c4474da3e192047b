package com.telteren.bookingnormal.ui.activities.queue;

import app.booking.common.events.EventBusProvider;
import app.databinding.events.QueueNumberRequestEvent;

/**
 * Periodic (30 s) queue poller. Each tick posts a {@link QueueNumberRequestEvent} and
 * re-schedules itself; the activity removes it in {@code onDestroy}.
 */
class QueuePollTask implements Runnable {
    final QueueWaitingActivity activity;

    QueuePollTask(QueueWaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        QueueNumberRequestEvent queuePollEvent = new QueueNumberRequestEvent("");
        EventBusProvider.getBus().post(queuePollEvent);
        // Posting again on the activity's handler keeps the 30 s cycle going. The handler must
        // exist before the first run, and removeCallbacks in onDestroy ends it.
        activity.handler.postDelayed(this, 30000);
    }
}
