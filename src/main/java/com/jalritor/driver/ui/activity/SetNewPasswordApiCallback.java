/*
 * Handles the reply to SetNewPasswordActivity's request. The progress dialog is shown on start and
 * hidden on every outcome. Errors are logged and shown in a snackbar on the root view. On success
 * it shows a confirmation, opens login and closes every activity in the task.
 */
package com.jalritor.driver.ui.activity;

import com.jalritor.driver.R;

import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.AppLog;

import org.json.JSONObject;

class SetNewPasswordApiCallback implements ApiCallback {
    final SetNewPasswordActivity activity;

    SetNewPasswordApiCallback(SetNewPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        activity.hideProgressDialog();
        AppLog.log("onError : "+message);
        activity.snackbarHelper.show(activity.binding.getRoot(), message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.getString(R.string.set_password_message));

        // Login is started before finishAffinity, so the task is not left with no screen.
        LoginActivity.start(activity);
        activity.finishAffinity();
    }
}
