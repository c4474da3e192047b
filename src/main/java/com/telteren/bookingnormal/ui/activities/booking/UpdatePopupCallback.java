/*
 * API callback for the pickup screen's update step. Progress shows during the call and errors
 * become a snackbar. Success records the current time under the update-popup timestamp key, sets
 * the trip screen to 2 and redraws the start button.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class UpdatePopupCallback implements ApiCallback {
    final BookingTripPickupActivity activity;
    UpdatePopupCallback(BookingTripPickupActivity activity) {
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
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.hideProgressDialog();
        activity.preferences.setLong("show_update_popup_timestamp", System.currentTimeMillis());
        activity.preferences.setTripScreen(2);
        activity.updateStartButton();
    }
}
