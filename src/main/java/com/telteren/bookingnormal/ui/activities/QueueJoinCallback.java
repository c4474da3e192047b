/*
 * Finishes joining a queue. On success it stores the time, the queue number from the response and
 * the activity's queue id in preferences, then opens the waiting screen with that id and number.
 * Errors are shown in a snackbar on the main content, and onStart does nothing.
 */
package com.telteren.bookingnormal.ui.activities;

import com.telteren.bookingnormal.ui.activities.queue.QueueWaitingActivity;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

class QueueJoinCallback implements ApiCallback {
    final MainActivity activity;

    QueueJoinCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int apiId, JSONObject response) {
        try {
            // The time is written first, so it stays stored even if "number_in_queue" is missing
            // and the JSONException skips the rest.
            activity.preferences.setLong("queue_enter_or_leave_time", System.currentTimeMillis());
            activity.preferences.setString("queue_number", response.getString("number_in_queue"));
            // The queue id comes from the activity field, not from the response, so queueId must
            // already be set when this callback runs.
            activity.preferences.setString("queue_id", activity.queueId);
            QueueWaitingActivity.start(activity, activity.queueId, response.getString("number_in_queue"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int apiId, String message) {
        activity.snackbarHelper.show(activity.binding.contentMain.getRoot(), message);
    }

    @Override
    public void onStart() {

    }
}
