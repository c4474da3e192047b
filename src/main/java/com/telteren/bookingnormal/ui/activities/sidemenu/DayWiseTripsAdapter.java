/*
 * Adds the click handling of TripsListDayWiseActivity to TripHistoryAdapter. onTripClick reads the
 * activity's selectedTripType at tap time, not at construction, so a type change on the activity
 * redirects later taps without rebuilding the adapter. Types 2, 5 and 8 open the rental,
 * outstation and delivery detail screens. Any other value, including an unset 0, opens
 * TripHistoryDetailActivity. Only the tapped trip's id is passed on.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;

import app.driver.adapters.TripHistoryAdapter;

import com.telteren.bookingnormal.ui.activities.delivery.DeliveryTripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationTripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalTripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.models.TripHistoryModel;

import java.util.List;

/**
 * The day's trips; a tap opens the detail screen of the screen's trip type (2 rental,
 * 5 outstation, 8 parcel delivery, else taxi).
 */
class DayWiseTripsAdapter extends TripHistoryAdapter {
    final TripsListDayWiseActivity activity;

    DayWiseTripsAdapter(TripsListDayWiseActivity activity, List<TripHistoryModel> trips, int layoutId, Activity host) {
        super(trips, layoutId, host);
        this.activity = activity;
    }

    @Override
    public void onTripClick(TripHistoryModel trip) {
        switch (activity.selectedTripType) {
            case 2:
                RentalTripHistoryDetailActivity.start(activity, trip.getId());
                break;
            case 5:
                OutStationTripHistoryDetailActivity.start(activity, trip.getId());
                break;
            case 8:
                // The delivery screen is opened through launch rather than start; it takes the
                // same activity and trip id.
                DeliveryTripHistoryDetailActivity.launch(activity, trip.getId());
                break;
            default:
                TripHistoryDetailActivity.start(activity, trip.getId());
        }
    }
}
