/*
 * Makes a view click behave like the Back button on PaymentInfoActivity.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

class PaymentInfoBackListener implements View.OnClickListener {
    final PaymentInfoActivity activity;

    PaymentInfoBackListener(PaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
