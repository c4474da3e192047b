/*
 * Finishes leaving a queue. On success it hides the queue layout, shows the leave message, records
 * the time, sets the stored queue number to "-1" and removes the two timestamp keys. Errors are
 * shown in a snackbar on the root view.
 */
package com.telteren.bookingnormal.ui.activities;

import android.view.View;

import app.shared.res.R;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class QueueLeaveCallback implements ApiCallback {

    final MainActivity activity;

    QueueLeaveCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int apiId, JSONObject response) {
        activity.binding.contentMain.queueLayout.setVisibility(View.GONE);
        activity.snackbarHelper.show(R.string.leave_message);
        activity.preferences.setLong("queue_enter_or_leave_time", System.currentTimeMillis());
        // Only the number and the timestamp keys change here; the stored "queue_id" value is left
        // in place.
        activity.preferences.setString("queue_number", "-1");
        activity.preferences.removeKey("queue_id_for_timestamp");
        activity.preferences.removeKey("queue_timestamp");
    }

    @Override
    public void onError(int apiId, String message) {
        activity.snackbarHelper.show(activity.binding.getRoot(), message);
    }

    @Override
    public void onStart() {

    }
}
