package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;

import androidx.appcompat.app.C;

/**
 * Click handler that closes the given dialog and does nothing else.
 */
class CorporatePaymentDismissListenerB implements View.OnClickListener {

    final CorporatePaymentInfoActivity activity;
    final C dialog;

    CorporatePaymentDismissListenerB(CorporatePaymentInfoActivity activity, C dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
