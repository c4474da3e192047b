/*
 * Handles the kiosk token-booking request for OtpVerificationKioskActivity. Progress is shown at
 * start; an error hides it and shows the server message on the Next button. Success resets the
 * new-request preferences before the activity opens the trip.
 */
package com.telteren.bookingnormal.ui.activities.kiosk;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class TokenBookingCallback implements ApiCallback {

    final OtpVerificationKioskActivity activity;

    TokenBookingCallback(OtpVerificationKioskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int tag, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.btnNext, message);
    }

    @Override
    public void onSuccess(int tag, JSONObject response) {
        activity.hideProgressDialog();
        // These preferences are written before handleBookingResponse runs, because that call
        // finishes the activity.
        activity.preferences.setNewRequestStartTime(0L);
        activity.preferences.setNewRequestScreen(false);
        activity.preferences.setTripScreen(2);
        activity.handleBookingResponse(response);
    }
}
