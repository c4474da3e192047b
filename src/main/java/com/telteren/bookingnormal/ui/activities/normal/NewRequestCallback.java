/*
 * Response listener for NewRequestActivity whose start, error and success handlers are all empty.
 * A request using it shows no progress dialog, and neither its result nor its failure is acted on.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class NewRequestCallback implements ApiCallback {

    final NewRequestActivity activity;

    NewRequestCallback(NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // intentionally blank
    }

    @Override
    public void onError(int tag, String message) {
        // intentionally blank
    }

    @Override
    public void onSuccess(int tag, JSONObject response) {
        // intentionally blank
    }
}
