/*
 * Checks the code typed into the OTP dialog on the corporate pickup screen. Each error is shown on
 * the input's layout and focus returns to it, so the dialog stays open for another try. Only a
 * match closes the dialog and starts the trip.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.databinding.StringRes;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

/**
 * Checks the entered OTP against activity.tripStatusText and starts the trip when they match.
 */
class OtpVerifyClickListener implements View.OnClickListener {

    final CorporateTripPickupActivity activity;
    final EditText input;
    final TextInputLayout layout;
    final Dialog dialog;
    final JSONObject payload;

    OtpVerifyClickListener(CorporateTripPickupActivity activity, EditText input,
                                  TextInputLayout layout, Dialog dialog,
                                  JSONObject payload) {
        this.activity = activity;
        this.input = input;
        this.layout = layout;
        this.dialog = dialog;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        String code = input.getText().toString();
        // An empty entry is rejected before any comparison and gets its own message.
        if (TextUtils.isEmpty(code)) {
            layout.setError(activity.getString(StringRes.val_otp));
            layout.requestFocus();
        } else if (code.equalsIgnoreCase(activity.tripStatusText)) {
            // The keyboard is hidden through the dialog while it is still showing. The dialog is
            // then dismissed and the trip id is sent as text.
            activity.hideKeyboard(dialog);
            dialog.dismiss();
            activity.sendStartTripRequest(String.valueOf(activity.trip.getTripId()));
        } else {
            layout.setError(activity.getString(StringRes.val_otp_match));
            layout.requestFocus();
        }
    }
}
