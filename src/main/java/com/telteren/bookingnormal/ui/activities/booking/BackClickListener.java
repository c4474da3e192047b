/*
 * Click listener that sends any tap on its view to the upcoming-trips activity's back handling, as
 * if back were pressed.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BookingUpcomingTripActivity activity;
    BackClickListener(BookingUpcomingTripActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View origin) {
        activity.onBackPressed();
    }
}
