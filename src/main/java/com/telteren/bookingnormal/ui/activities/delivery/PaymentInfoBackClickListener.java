package com.telteren.bookingnormal.ui.activities.delivery;

import android.view.View;

/**
 * Back click listener in {@link DeliveryPaymentInfoActivity}.
 * Delegates to the activity's default back-press handling.
 */
class PaymentInfoBackClickListener implements View.OnClickListener {

    final DeliveryPaymentInfoActivity activity;

    PaymentInfoBackClickListener(DeliveryPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No confirmation or state change; the activity's back handling decides what happens.
        activity.onBackPressed();
    }
}
