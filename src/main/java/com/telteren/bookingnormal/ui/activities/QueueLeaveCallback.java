package com.telteren.bookingnormal.ui.activities;

import android.view.View;

import app.shared.res.R;

import com.telteren.core.network.api.ApiCallback;

import org.json.JSONObject;

class QueueLeaveCallback implements ApiCallback {

    final MainActivity activity;

    QueueLeaveCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int apiId, JSONObject response) {
        activity.binding.content.queueLayout.setVisibility(View.GONE);
        activity.snackbarHelper.showNotice(R.string.leave_message);
        // Join and leave both write this key, so it holds the time of the latest one.
        activity.preferences.putLong("queue_enter_or_leave_time", System.currentTimeMillis());
        // "-1" is written rather than removing the key. "queue_id" is left as it is; only the
        // timestamp keys go.
        activity.preferences.putString("queue_number", "-1");
        activity.preferences.remove("queue_id_for_timestamp");
        activity.preferences.remove("queue_timestamp");
    }

    @Override
    public void onError(int apiId, String message) {
        activity.snackbarHelper.showError(activity.binding.e(), message);
    }

    @Override
    public void onStart() {

    }
}
