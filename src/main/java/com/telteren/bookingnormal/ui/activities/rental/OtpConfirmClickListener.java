/*
 * Validates the code typed into the OTP dialog. An empty field and a wrong code each set a
 * different error on the input layout and keep the dialog open. A match closes the dialog and
 * starts the ride for the current trip id.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.driver.common.R;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

/**
 * Checks the OTP typed in the dialog against activity.tripStatusText and starts the ride only on a match.
 */
class OtpConfirmClickListener implements View.OnClickListener {
    final RentalTripPickupActivity activity;
    final EditText otpInput;
    final TextInputLayout otpLayout;
    final Dialog dialog;
    final JSONObject data;

    OtpConfirmClickListener(RentalTripPickupActivity activity, EditText otpInput, TextInputLayout otpLayout, Dialog dialog, JSONObject data) {
        this.activity = activity;
        this.otpInput = otpInput;
        this.otpLayout = otpLayout;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        String otp = this.otpInput.getText().toString();
        if (TextUtils.isEmpty(otp)) {
            this.otpLayout.setError(this.activity.getString(R.string.val_otp));
            this.otpLayout.requestFocus();
        } else if (otp.equalsIgnoreCase(this.activity.tripStatusText)) {
            // The keyboard is hidden while the dialog is still showing, and the ride then starts
            // with the trip id converted to a string.
            this.activity.hideKeyboard(this.dialog);
            this.dialog.dismiss();
            RentalTripPickupActivity rentalTripPickupActivity = this.activity;
            rentalTripPickupActivity.startRide(String.valueOf(rentalTripPickupActivity.trip.getTripId()));
        } else {
            this.otpLayout.setError(this.activity.getString(R.string.val_otp_match));
            this.otpLayout.requestFocus();
        }
    }
}
