/*
 * Response handler for the trip-start request. On success it marks the driver as on trip and moves
 * from the pickup screen to DropOffActivity, the same steps as the ride-started socket event.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class StartTripCallback implements ApiCallback {
    final TripPickupActivity activity;

    StartTripCallback(TripPickupActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), s);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.hideProgressDialog();
        activity.preferences.setOnTrip(true);

        // isActive is cleared before leaving so the pause during finish does not start the
        // floating widget.
        activity.isActive = false;
        DropOffActivity.start(activity);
        activity.finish();
    }
}
