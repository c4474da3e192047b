/*
 * Confirm button of the pickup OTP dialog, which checks the typed code against the activity's
 * tripStatusText and starts the trip only on a match.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.databinding.StringRes;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

class OtpConfirmClickListener implements View.OnClickListener {
    final TripPickupActivity activity;
    final EditText otpInput;
    final TextInputLayout otpLayout;
    final Dialog dialog;
    final JSONObject tripObject;

    OtpConfirmClickListener(TripPickupActivity activity, EditText etOTP, TextInputLayout tilOTP, Dialog dialogOTP, JSONObject jobj) {
        this.activity = activity;
        this.otpInput = etOTP;
        this.otpLayout = tilOTP;
        this.dialog = dialogOTP;
        this.tripObject = jobj;
    }

    @Override
    public void onClick(View view) {
        // An empty entry and a wrong code both keep the dialog open with an error on the input
        // layout. Matching ignores case, and the text is not trimmed: with tripStatusText "ab12",
        // typing "AB12" starts the trip, while "AB12 " shows the mismatch error.
        String passCode = this.otpInput.getText().toString();
        if (TextUtils.isEmpty(passCode)) {
            this.otpLayout.setError(activity.getString(StringRes.val_otp));
            this.otpLayout.requestFocus();
        } else if (passCode.equalsIgnoreCase(activity.tripStatusText)) {
            // The keyboard is hidden before dismiss so the dialog window still has its focused
            // view.
            activity.hideKeyboard(dialog);
            dialog.dismiss();
            activity.startTrip(String.valueOf(activity.trip.getTripId()));

        } else {
            this.otpLayout.setError(activity.getString(StringRes.val_otp_match));
            this.otpLayout.requestFocus();
        }
    }
}
