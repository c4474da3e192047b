/*
 * Dismisses the dialog given at construction when the attached view on the corporate payment
 * screen is clicked. The click does nothing more than that.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;
import androidx.appcompat.app.AppCompatDialog;


class CorporatePaymentDismissListenerB implements View.OnClickListener {

    final CorporatePaymentInfoActivity activity;
    final AppCompatDialog dialog;

    CorporatePaymentDismissListenerB(CorporatePaymentInfoActivity activity, AppCompatDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
