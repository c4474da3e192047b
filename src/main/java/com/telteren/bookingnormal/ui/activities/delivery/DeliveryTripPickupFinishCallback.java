/*
 * Handles the reply that ends the delivery pickup stage and sends the driver back to the main
 * screen. On success the stored trip id and trip screen are reset to -1 and the pickup screen
 * finishes. On failure it stays open with a snackbar.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class DeliveryTripPickupFinishCallback implements ApiCallback {

    final DeliveryTripPickupActivity activity;

    DeliveryTripPickupFinishCallback(DeliveryTripPickupActivity activity) {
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
        // An exception thrown before finish is printed, and the pickup screen then stays open.
        try {
            activity.preferences.setTripId("-1");
            MainActivity.start(activity);
            activity.preferences.setTripScreen(-1);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
