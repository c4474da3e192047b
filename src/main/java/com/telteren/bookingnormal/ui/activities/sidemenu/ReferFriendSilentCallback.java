/*
 * Request callback for ReferFriendActivity that only shows a progress dialog at start and hides it
 * on success or error; it ignores the response body and the error text.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class ReferFriendSilentCallback implements ApiCallback {
    final ReferFriendActivity activity;

    ReferFriendSilentCallback(ReferFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String error) {
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
    }
}
