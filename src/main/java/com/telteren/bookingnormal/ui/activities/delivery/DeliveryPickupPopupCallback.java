/*
 * Handles the reply that moves the delivery pickup screen on after the update popup. Success
 * records the current time under show_update_popup_timestamp, sets the trip screen to 2 and
 * redraws the start button. A failure shows a snackbar and keeps the stored state.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import org.json.JSONObject;

import com.telteren.core.network.callback.ApiCallback;

class DeliveryPickupPopupCallback implements ApiCallback {

    final DeliveryTripPickupActivity activity;

    DeliveryPickupPopupCallback(DeliveryTripPickupActivity activity) {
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
        activity.preferences.setLong("show_update_popup_timestamp",
                System.currentTimeMillis());
        activity.preferences.setTripScreen(2);
        activity.updateStartButton();
    }
}
