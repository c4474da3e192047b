/*
 * Keeps the RenewSubscriptionListActivity and forwards every click it receives, from any view, to
 * that activity's onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

/**
 * The toolbar back arrow acts like the system back button.
 */
class RenewSubscriptionBackListener implements View.OnClickListener {
    final RenewSubscriptionListActivity activity;

    RenewSubscriptionBackListener(RenewSubscriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
