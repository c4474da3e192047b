/*
 * Toolbar navigation click handler that passes the click to the rating screen's onBackPressed, so
 * the close icon acts like Back.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final RatePassengerActivity activity;

    BackClickListener(RatePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
