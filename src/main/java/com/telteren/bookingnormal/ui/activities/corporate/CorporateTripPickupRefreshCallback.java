/*
 * Handles the reply to a corporate pickup-screen request. Success clears the stored new-request
 * flag and redraws the start button. A progress dialog shows while the request runs. A failure
 * shows its message in a snackbar and leaves the flag set.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import org.json.JSONObject;

import com.telteren.core.network.callback.ApiCallback;

class CorporateTripPickupRefreshCallback implements ApiCallback {

    final CorporateTripPickupActivity activity;

    CorporateTripPickupRefreshCallback(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String error) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(),
                error);
    }

    @Override
    public void onSuccess(int code, JSONObject result) {
        activity.hideProgressDialog();
        // The pending-request flag is cleared only after success, and then the start button is
        // refreshed.
        activity.preferences.setNewRequestScreen(false);
        activity.updateStartButton();
    }
}
