/*
 * Opens the trip detail screen or the route stops screen for a tapped trip in
 * UpcomingTripsFragment's list. Both screens get the current location the fragment rebuilt from
 * its arguments. Row binding itself belongs to TripBaseAdapter.
 */
package app.driver.dashboard;

import android.app.Activity;

import app.mobile.driver.ui.adapters.TripBaseAdapter;

import com.telteren.bookingnormal.ui.activities.shuttle.ShuttleRouteStopsActivity;
import com.telteren.bookingnormal.ui.activities.shuttle.ShuttleUpcomingDetailActivity;
import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;

class TripListAdapter extends TripBaseAdapter {

    final UpcomingTripsFragment fragment;

    TripListAdapter(UpcomingTripsFragment upcomingTripsFragment, Activity activity) {
        super(activity);
        this.fragment = upcomingTripsFragment;
    }

    @Override
    public void openTripDetail(ShuttleUpcomingAPIModel.Trip item) {
        ShuttleUpcomingDetailActivity.start(this.fragment.activity, item, this.fragment.currentLocation.latitude,
                this.fragment.currentLocation.longitude);
    }

    @Override
    public void openRouteStops(ShuttleUpcomingAPIModel.Trip trip) {
        // The route stops screen gets only the trip id, while the detail screen receives the whole
        // trip item.
        ShuttleRouteStopsActivity.start(this.fragment.activity, trip.getTripId(),
                this.fragment.currentLocation.latitude, this.fragment.currentLocation.longitude);
    }
}
