/*
 * Stores the EarningsActivity and routes any click it receives to that activity's onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

/**
 * The toolbar close arrow acts like the system back button.
 */
class EarningsBackListener implements View.OnClickListener {
    final EarningsActivity activity;

    EarningsBackListener(EarningsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
