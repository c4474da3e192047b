/*
 * Click listener for a pickup-screen dialog: it hides the soft keyboard tied to that dialog, then
 * dismisses the dialog, in that order.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final BookingTripPickupActivity activity;
    final Dialog dialog;

    DialogDismissClickListener(BookingTripPickupActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View origin) {
        activity.hideKeyboard(dialog);
        dialog.dismiss();
    }
}
