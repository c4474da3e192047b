/*
 * Closes the fare chart dialog when its summaryText7 view is tapped;
 * PaymentInfoActivity.showFareChartDialog attaches it and passes in the dialog to dismiss.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

class FareChartDismissListener implements View.OnClickListener {
    final PaymentInfoActivity paymentInfoActivity;
    final AppCompatDialog dialog;

    FareChartDismissListener(PaymentInfoActivity paymentInfoActivity, AppCompatDialog dialog) {
        this.paymentInfoActivity = paymentInfoActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
