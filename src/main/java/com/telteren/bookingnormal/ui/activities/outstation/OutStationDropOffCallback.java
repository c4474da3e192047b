/*
 * Reports a call made from OutStationTripPickupActivity. The progress dialog covers the call, and
 * an error message goes to a snackbar. Success sets the on-trip flag, opens
 * OutStationDropOffActivity and finishes the pickup screen.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class OutStationDropOffCallback implements ApiCallback {
    final OutStationTripPickupActivity activity;

    OutStationDropOffCallback(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String str) {
        activity.hideProgressDialog();
        // The server's message is shown as it is on the root view, and the pickup screen is left
        // open.
        activity.snackbarHelper.show(activity.binding.getRoot(), str);
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        activity.hideProgressDialog();
        // The started flag and isActive=false are set before the screen changes.
        activity.preferences.setOnTrip(true);
        activity.isActive = false;
        OutStationDropOffActivity.launch(activity);
        activity.finish();
    }
}
