/*
 * Forwards any click on its view into the given SummaryActivity's onBackPressed, so the toolbar's
 * navigation icon acts like the back key.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class SummaryBackClickListener implements View.OnClickListener {
    final SummaryActivity activity;

    SummaryBackClickListener(SummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
