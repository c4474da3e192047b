/*
 * Reports the logout request to ChangePasswordActivity. Progress is shown on start and hidden on
 * either outcome. An error only shows the message and leaves the driver signed in on this screen.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Intent;

import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * After logout the session is cleared, the location service stopped and login opened afresh.
 */
class LogoutResponseCallback implements ApiCallback {
    final ChangePasswordActivity activity;

    LogoutResponseCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        // Preferences are cleared before the service is stopped and login is opened, so nothing
        // that starts afterwards finds the old session there.
        activity.preferences.removeAll();
        activity.stopPingService();
        Intent intent = new Intent(activity, ApiRequest.loginActivity);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so back from login
        // cannot reach a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
