/*
 * Confirm button of the OTP dialog. It checks the typed code against the activity's tripStatusText
 * and, on a match, starts the trip either through the event bus or by a direct call. An empty or
 * wrong code sets an error on the TextInputLayout and moves focus there, so the dialog stays open
 * for another try.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.databinding.StringRes;
import app.databinding.events.CancelRideEvent;
import app.booking.common.events.EventBusProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppUtils;

import org.json.JSONObject;

class OtpConfirmClickListener implements View.OnClickListener {
    final OutStationTripPickupActivity activity;
    final EditText input;
    final TextInputLayout layout;
    final Dialog dialog;
    final JSONObject obj;

    OtpConfirmClickListener(OutStationTripPickupActivity activity, EditText input, TextInputLayout layout, Dialog dialog, JSONObject obj) {
        this.activity = activity;
        this.input = input;
        this.layout = layout;
        this.dialog = dialog;
        this.obj = obj;
    }

    @Override
    public void onClick(View v) {
        String otp = input.getText().toString();
        if (TextUtils.isEmpty(otp)) {
            layout.setError(activity.getString(StringRes.val_otp));
            layout.requestFocus();
        } else if (otp.equalsIgnoreCase(activity.tripStatusText)) {
            activity.hideKeyboard(dialog);
            dialog.dismiss();
            // While PingService runs, the start is posted as a CancelRideEvent named "OStart" with
            // type 3 that carries obj as JSON text, and a progress dialog waits for the result;
            // otherwise startTrip is called directly with the trip id.
            if (AppUtils.isServiceRunning(activity, PingService.class)) {
                CancelRideEvent event = new CancelRideEvent("OStart", obj.toString(), ApiClient.devUrl4006);
                event.setType(3);
                EventBusProvider.getBus().post(event);
                activity.showProgressDialog();
            } else {
                activity.startTrip(String.valueOf(activity.trip.getTripId()));
            }
        } else {
            layout.setError(activity.getString(StringRes.val_otp_match));
            layout.requestFocus();
        }
    }
}
