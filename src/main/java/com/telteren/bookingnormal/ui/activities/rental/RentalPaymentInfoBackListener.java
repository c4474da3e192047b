/*
 * Click handler for the payment-info screen's back control; it routes the tap through
 * onBackPressed so it behaves like system back.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

class RentalPaymentInfoBackListener implements android.view.View.OnClickListener {
    final RentalPaymentInfoActivity activity;
    RentalPaymentInfoBackListener(RentalPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
