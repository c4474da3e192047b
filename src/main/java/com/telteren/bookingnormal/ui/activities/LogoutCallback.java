/*
 * Runs the logout request for MainActivity. A "logging out" dialog shows while it runs, and an
 * error shows the server's text and hides the dialog. Success clears all stored preferences, stops
 * the ping service, opens ApiRequest.loginActivity and finishes.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.Intent;

import com.telteren.bookingnormal.R;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class LogoutCallback implements ApiCallback {
    final MainActivity activity;

    LogoutCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialogWithMessage(activity.getString(R.string.logging_out));
    }

    @Override
    public void onError(int statusCode, String response) {
        activity.snackbarHelper.show(activity.binding.getRoot(), response);
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject result) {
        activity.hideProgressDialog();
        // Preferences are cleared before the login screen is started, so none of the old session's
        // stored values remain when it opens.
        activity.preferences.removeAll();
        activity.stopPingService();
        Intent intent = new Intent(activity, ApiRequest.loginActivity);
        activity.startActivity(intent);
        activity.finish();
    }
}
