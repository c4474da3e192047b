/*
 * Broadcast receiver tied to one upcoming-trips activity, so that outside broadcasts can trigger
 * that activity's trip-list reload; the intent's contents are never read.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
    final BookingUpcomingTripActivity activity;
    RefreshReceiver(BookingUpcomingTripActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast sent to this receiver reloads the upcoming trips.
        activity.fetchUpcomingTrips();
    }
}
