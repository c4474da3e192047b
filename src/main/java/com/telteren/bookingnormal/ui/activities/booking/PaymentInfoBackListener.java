/*
 * Makes a click on the view it is attached to behave exactly like the back key of
 * BookingPaymentInfoActivity, by calling that activity's onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;

class PaymentInfoBackListener implements View.OnClickListener {
    final BookingPaymentInfoActivity activity;

    PaymentInfoBackListener(BookingPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
