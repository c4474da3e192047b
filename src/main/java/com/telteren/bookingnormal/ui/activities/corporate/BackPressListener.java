/*
 * Routes a view click to CorporatePaymentInfoActivity's onBackPressed, so the tap behaves like the
 * system back key.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;

class BackPressListener implements android.view.View.OnClickListener {
    final CorporatePaymentInfoActivity activity;

    BackPressListener(CorporatePaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
