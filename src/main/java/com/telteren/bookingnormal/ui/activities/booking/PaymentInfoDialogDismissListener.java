/*
 * Click listener that dismisses the AppCompatDialog passed to it when it was built; the activity
 * reference is stored, but a click only acts on the dialog.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;
import androidx.appcompat.app.AppCompatDialog;


class PaymentInfoDialogDismissListener implements View.OnClickListener {
    final BookingPaymentInfoActivity activity;
    final AppCompatDialog dialog;

    PaymentInfoDialogDismissListener(BookingPaymentInfoActivity activity, AppCompatDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
