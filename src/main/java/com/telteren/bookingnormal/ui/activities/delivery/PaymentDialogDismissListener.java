/*
 * View click handler that dismisses the dialog given at construction. It also keeps the
 * payment-info activity, although onClick only touches the dialog.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import android.view.View;
import androidx.appcompat.app.AppCompatDialog;


/**
 * Click listener in {@link DeliveryPaymentInfoActivity} that dismisses the given dialog.
 */
class PaymentDialogDismissListener implements View.OnClickListener {

    final DeliveryPaymentInfoActivity activity;

    final AppCompatDialog dialog;

    PaymentDialogDismissListener(DeliveryPaymentInfoActivity activity, AppCompatDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
