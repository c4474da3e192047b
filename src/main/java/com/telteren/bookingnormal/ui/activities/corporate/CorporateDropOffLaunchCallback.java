/*
 * Handles the reply to the request that moves a corporate trip from pickup to drop-off. A progress
 * dialog shows while the request runs, and errors appear in a snackbar on the pickup screen's root
 * view. Success hands the trip to CorporateDropOffActivity and closes the pickup screen.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import org.json.JSONObject;

import com.telteren.core.network.callback.ApiCallback;

class CorporateDropOffLaunchCallback implements ApiCallback {

    final CorporateTripPickupActivity activity;

    CorporateDropOffLaunchCallback(CorporateTripPickupActivity activity) {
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
        // The trip is marked in progress and isActive is reset before the drop-off
        // screen is launched.
        activity.preferences.setOnTrip(true);
        activity.isActive = false;
        CorporateDropOffActivity.launch(activity);
        activity.finish();
    }
}
