/*
 * Closes the receipt dialog when its close button is tapped; PaymentInfoActivity.showReceiptDialog
 * passes in the dialog to dismiss.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

class ReceiptDismissListener implements View.OnClickListener {
    final PaymentInfoActivity paymentInfoActivity;
    final AppCompatDialog dialog;

    ReceiptDismissListener(PaymentInfoActivity paymentInfoActivity, AppCompatDialog dialog) {
        this.paymentInfoActivity = paymentInfoActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
