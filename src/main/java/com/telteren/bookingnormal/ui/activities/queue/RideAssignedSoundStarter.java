package com.telteren.bookingnormal.ui.activities.queue;

/**
 * Starts the new-request sound; posted with a delay from
 * {@code QueueRideAssignedActivity#onCreate}.
 */
class RideAssignedSoundStarter implements Runnable {
    /**
     * The activity stays reachable until this delayed task has run.
     */
    final QueueRideAssignedActivity activity;

    RideAssignedSoundStarter(QueueRideAssignedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playRequestSound();
    }
}
