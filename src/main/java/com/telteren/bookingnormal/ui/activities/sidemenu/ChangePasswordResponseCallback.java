/*
 * Drives the change-password screen through one request. onStart shows the progress dialog, and
 * both onError and onSuccess hide it first, so it never stays up. An error puts the server message
 * in a snackbar on the binding root; success hands over to showLoginAgainDialog.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * A changed password asks the driver to log in again; an error is shown on the form.
 */
class ChangePasswordResponseCallback implements ApiCallback {
    final ChangePasswordActivity activity;

    ChangePasswordResponseCallback(ChangePasswordActivity activity) {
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
        activity.showLoginAgainDialog();
    }
}
