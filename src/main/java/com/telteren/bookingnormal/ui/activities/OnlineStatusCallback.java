/*
 * Handles the reply to an online or offline change for MainActivity, with the requested state held
 * in online. Success posts an online or offline notification and starts or stops the ping service.
 * Going offline also leaves the stored queue. An error shows the response and stores the opposite
 * of the requested state.
 */
package com.telteren.bookingnormal.ui.activities;

import com.telteren.bookingnormal.R;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class OnlineStatusCallback implements ApiCallback {
    final MainActivity activity;
    final boolean online;

    OnlineStatusCallback(MainActivity activity, boolean online) {
        this.activity = activity;
        this.online = online;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject result) {
        if (online) {
            activity.showTripNotification(activity, activity.getString(R.string.you_re_online), activity.getString(R.string.app_name));
            activity.startPingServiceIfNotRunning();
        } else {
            activity.showTripNotification(activity, activity.getString(R.string.you_re_offline), activity.getString(R.string.app_name));
            activity.stopPingService();
            // A queue_number of "-1", which is also the default when unset, means no queue. Any
            // other value calls leaveQueue with the stored queue_id.
            if (!"-1".equalsIgnoreCase(activity.preferences.getStringOrDefault("queue_number", "-1"))) {
                activity.leaveQueue(activity.preferences.getStringOrEmpty("queue_id"));
            }
        }
    }

    @Override
    public void onError(int statusCode, String response) {
        activity.snackbarHelper.show(activity.binding.contentMain.getRoot(), response);
        // For example, a failed request to go online stores offline, and updateOnlineToggle then
        // redraws the switch to match.
        activity.preferences.setOnline(!online);
        activity.updateOnlineToggle();
    }

    @Override
    public void onStart() {

    }
}
