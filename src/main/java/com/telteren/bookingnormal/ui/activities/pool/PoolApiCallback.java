/*
 * Callback given to each pool-screen request. It manages the progress dialog for every kind except
 * 0. It forwards the result, tagged with the kind set at construction, to the activity's Receiver
 * methods.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import app.base.ui.PermissionActivity;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * Answer of one pool-screen request. kind names the request (the socket codes where there is one:
 * 2 arrived, 3 start, 4 end, 5 reject, 7 accept, 8 cancel; 1 detail, 6 tolls, 0 estimate, which
 * runs without progress dialog); the screen handles it in onApiSuccess/onApiError.
 */
class PoolApiCallback implements ApiCallback {

    interface Receiver {
        void onApiSuccess(int kind, JSONObject response);

        void onApiError(int kind, String message);
    }

    final PermissionActivity activity;
    final int kind;

    PoolApiCallback(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        // The dialog is shown and hidden under the same test, so each non-zero kind opens exactly
        // one dialog and closes it on either outcome.
        if (kind != 0) activity.showProgressDialog();
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        // The activity passed in must implement Receiver, or the cast below throws
        // ClassCastException. The server's code argument is dropped, and only kind is forwarded.
        if (kind != 0) activity.hideProgressDialog();
        ((Receiver) activity).onApiSuccess(kind, response);
    }

    @Override
    public void onError(int code, String message) {
        if (kind != 0) activity.hideProgressDialog();
        ((Receiver) activity).onApiError(kind, message);
    }
}
