/*
 * Bridges ApiRequest's callback to a screen. The progress dialog shows when a request starts and
 * hides when it ends, then the answer goes with its kind to the activity cast to Receiver. The
 * activity must implement Receiver, or the cast fails when the answer arrives.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import app.base.ui.PermissionActivity;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * Answer of one shuttle-screen request; kind names the request, and the screen handles it in
 * onApiSuccess/onApiError. Kind 0 runs without progress dialog.
 */
class ShuttleApiCallback implements ApiCallback {

    interface Receiver {
        void onApiSuccess(int kind, JSONObject response);

        void onApiError(int kind, String message);
    }

    final PermissionActivity activity;
    /**
     * Fixed per request, so one screen can tell its concurrent calls apart.
     */
    final int kind;

    ShuttleApiCallback(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        if (kind != 0) activity.showProgressDialog();
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        // The dialog is hidden before forwarding, so a handler that opens another screen does not
        // leave it showing.
        if (kind != 0) activity.hideProgressDialog();
        ((Receiver) activity).onApiSuccess(kind, response);
    }

    @Override
    public void onError(int code, String message) {
        if (kind != 0) activity.hideProgressDialog();
        ((Receiver) activity).onApiError(kind, message);
    }
}
