/*
 * Cancel button of the pickup OTP dialog: it hides the soft keyboard from the dialog's focused
 * view first, then dismisses the dialog without starting the trip.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.Dialog;
import android.view.View;

class OtpCancelClickListener implements View.OnClickListener {
    final TripPickupActivity activity;
    final Dialog dialog;

    OtpCancelClickListener(TripPickupActivity activity, Dialog dialogOTP) {
        this.activity = activity;
        this.dialog = dialogOTP;
    }

    @Override
    public void onClick(View view) {
        activity.hideKeyboard(dialog);
        dialog.dismiss();
    }
}
