package com.telteren.bookingnormal.ui.activities.queue;

import app.driver.main.events.EventBusProvider;
import app.driver.main.events.QueuePollEvent;

/**
 * Periodic (30 s) queue poller. Each tick posts a {@link QueuePollEvent} and
 * re-schedules itself; the activity removes it in {@code onDestroy}.
 */
class QueuePollTask implements Runnable {
    final QueueWaitingActivity activity;

    QueuePollTask(QueueWaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        QueuePollEvent queuePollEvent = new QueuePollEvent("");
        EventBusProvider.getInstance().post(queuePollEvent);
        // Posting again on the activity's handler keeps the 30 s cycle going. The handler must
        // exist before the first run, and removeCallbacks in onDestroy ends it.
        activity.handler.postDelayed(this, 30000);
    }
}
