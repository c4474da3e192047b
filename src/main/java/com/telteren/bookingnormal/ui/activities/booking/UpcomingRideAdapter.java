/*
 * Upcoming-rides adapter whose ride click prepares preferences for the pickup flow and opens the
 * pickup screen. The tapped ride's id, its pickup coordinates and, when present, its destination
 * coordinates are saved under the current-ride keys. Trip screen 3, the on-trip and
 * new-request-screen flags, trip type 1 and an arriving radius of "200" are saved along with them.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.Context;
import android.view.View;

import app.driver.adapters.UpcomingRidesAdapter;

import com.telteren.bookingnormal.ui.models.Ride;
import com.telteren.bookingnormal.ui.models.UpcomingAPIModel;

import java.util.ArrayList;

class UpcomingRideAdapter extends UpcomingRidesAdapter {
    final BookingUpcomingTripActivity activity;
    UpcomingRideAdapter(BookingUpcomingTripActivity activity, Context context, ArrayList list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    protected void onRideClick(View view, int i, Ride ride, UpcomingAPIModel.Upcomming.User user) {
        activity.preferences.setTripId(ride.getId());
        // Destination keys are written only when the destination has a location, so a ride without
        // one leaves any values stored earlier in place.
        if (ride.getLocation().getDestination().getLocation() != null) {
            activity.preferences.setString("current_ride_dest_lat", ride.getLocation().getDestination().getLatitude());
            activity.preferences.setString("current_ride_dest_long", ride.getLocation().getDestination().getLongitude());
        }
        activity.preferences.setTripScreen(3);
        activity.preferences.setOnTrip(true);
        activity.preferences.setString("current_ride_pickup_lat", ride.getLocation().getOrigin().getLatitude());
        activity.preferences.setString("current_ride_pickup_long", ride.getLocation().getOrigin().getLongitude());
        activity.preferences.setString("current_ride_arriving_radius", "200");
        activity.preferences.setNewRequestScreen(true);
        activity.preferences.setCurrentTripType(1);
        BookingTripPickupActivity.start(activity);
    }
}
