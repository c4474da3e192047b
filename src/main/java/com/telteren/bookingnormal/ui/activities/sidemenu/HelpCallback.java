/*
 * Reports the result of the help form submission. A progress dialog covers the request, and an
 * error shows the server message in a snackbar while the form stays open. A success thanks the
 * user and closes the screen.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.databinding.StringRes;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class HelpCallback implements ApiCallback {

    final HelpActivity activity;

    HelpCallback(final HelpActivity activity) {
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
    public void onSuccess(int status, JSONObject response) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.getString(StringRes.thanks_feedback));
        activity.finish();
    }
}
