/*
 * API callback for moving a trip from pickup to drop-off. Progress shows during the call and
 * errors appear as a snackbar. Success marks the driver as on trip, clears the activity's isActive
 * flag, opens the drop-off screen and finishes the pickup activity.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class PickupToDropOffCallback implements ApiCallback {
    final BookingTripPickupActivity activity;

    PickupToDropOffCallback(BookingTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String str) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), str);
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        activity.hideProgressDialog();
        activity.preferences.setOnTrip(true);
        activity.isActive = false;
        DropOffActivity.start(activity);
        activity.finish();
    }
}
