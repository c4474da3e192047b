/*
 * Click listener that sends its view's clicks to the payment-info screen's onBackPressed, so they
 * act like the system back key.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;

class OutStationPaymentInfoBackListener implements View.OnClickListener {
    final OutStationPaymentInfoActivity activity;

    OutStationPaymentInfoBackListener(OutStationPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
