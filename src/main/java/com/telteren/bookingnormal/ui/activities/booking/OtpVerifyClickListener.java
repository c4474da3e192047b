/*
 * Verify button handler for the pickup screen's OTP dialog. The entered code is compared, ignoring
 * case, with the activity's tripStatusText. Empty or mismatched input shows an error on the
 * field's layout and leaves the dialog open. On a match the dialog closes and the trip start is
 * sent one of two ways, as the comment below describes.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.databinding.StringRes;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.CancelRideEvent;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppUtils;

import org.json.JSONObject;

class OtpVerifyClickListener implements View.OnClickListener {
    final BookingTripPickupActivity activity;
    final EditText otpField;
    final TextInputLayout otpLayout;
    final Dialog dialog;
    final JSONObject tripData;

    OtpVerifyClickListener(BookingTripPickupActivity activity, EditText otpField, TextInputLayout otpLayout, Dialog dialog, JSONObject tripData) {
        this.activity = activity;
        this.otpField = otpField;
        this.otpLayout = otpLayout;
        this.dialog = dialog;
        this.tripData = tripData;
    }

    @Override
    public void onClick(View origin) {
        String enteredOtp = otpField.getText().toString();
        if (TextUtils.isEmpty(enteredOtp)) {
            otpLayout.setError(activity.getString(StringRes.val_otp));
            otpLayout.requestFocus();
        } else if (enteredOtp.equalsIgnoreCase(activity.tripStatusText)) {
            activity.hideKeyboard(dialog);
            dialog.dismiss();
            // Send the start over the socket while the ping service runs, else through the API
            if (AppUtils.isServiceRunning(activity, PingService.class)) {
                // The event carries the trip data as JSON text and is marked type 3 before it is
                // posted; progress then shows on the activity.
                CancelRideEvent emitEvent = new CancelRideEvent("startTrip", tripData.toString(), true, ApiClient.devUrl4006);
                emitEvent.setType(3);
                EventBusProvider.getBus().post(emitEvent);
                activity.showProgressDialog();
            } else {
                // The trip id is passed to the activity's start call as text.
                activity.startTrip(String.valueOf(activity.trip.getTripId()));
            }
        } else {
            // Any non-empty code that differs, for example "1234" against "1235", gets the
            // mismatch message instead of the empty-field one.
            otpLayout.setError(activity.getString(StringRes.val_otp_match));
            otpLayout.requestFocus();
        }
    }
}
