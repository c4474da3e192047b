package com.telteren.bookingnormal.ui.activities.queue;

import app.databinding.StringRes;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * Callback of the "leave queue" API call. On success it shows the leave
 * message, stores the leave time, resets the queue number, removes the queue
 * timestamp keys and returns to the previous screen; on error it shows the
 * error message.
 */
class LeaveQueueCallback implements ApiCallback {
    final QueueWaitingActivity activity;

    LeaveQueueCallback(QueueWaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        activity.snackbarHelper.show(StringRes.leave_message);
        // Same leave time and "-1" queue number as when a pushed position drops below 1, so both
        // exit paths store matching state. This path also removes the timestamp keys.
        activity.preferences.setLong("queue_enter_or_leave_time", System.currentTimeMillis());
        activity.preferences.setString("queue_number", "-1");
        activity.preferences.removeKey("queue_timestamp");
        activity.preferences.removeKey("queue_id_for_timestamp");
        activity.onBackPressed();
    }

    @Override
    public void onError(int requestCode, String error) {
        activity.snackbarHelper.show(activity.binding.getRoot(), error);
    }


    @Override
    public void onStart() {
    }
}
